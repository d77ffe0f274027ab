/*
 * A marker interface with no methods.
 */
package app.encoding;

public interface EventTransport {
}
