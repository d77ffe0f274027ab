/*
 * Fetches an async result for an entry; submit returns the same result cast to ListenableFuture.
 */
package app.proto;

public interface Resolver
{

    public abstract AsyncResult fetch(Entry entry);

    default ListenableFuture submit(Entry entry) {
        // The cast fails unless fetch actually returns a ListenableFuture.
        return (ListenableFuture) fetch(entry);
    }
}
