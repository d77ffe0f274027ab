/*
 * An empty marker interface with no methods to implement.
 */
package app.proto;

public interface StoreConfig {
}
