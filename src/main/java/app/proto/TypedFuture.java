/*
 * Generic form of ListenableFuture that adds no methods, only the result type V.
 */
package app.proto;

public interface TypedFuture<V> extends ListenableFuture<V> {
}
