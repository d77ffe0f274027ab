/*
 * A ListenableFuture under a short name, returned by this package's future helpers.
 */
package app.proto;

public interface q8<V> extends ListenableFuture<V> {
}
