/*
 * An empty interface with no methods, constants or default behaviour.
 */
package app.proto;

public interface SharingOptions {
}
