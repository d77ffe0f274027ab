/*
 * Provider subtype that adds no methods of its own.
 */
package app.proto;

public interface Getter extends Provider {
}
