/*
 * Marker type for event logging, with no methods.
 */
package app.proto;

public interface EventLogger {
}
