/*
 * Holds a store, an executor and a future given at construction; initialize returns that same
 * future on every call and starts no work.
 */
package app.proto;

import java.util.concurrent.Executor;

public class Owner {
    public final SharedFileStore store;
    public final Executor executor;
    public final ListenableFuture ready;

    public Owner(SharedFileStore store, Executor executor, ListenableFuture ready) {
        this.store = store;
        this.executor = executor;
        this.ready = ready;
    }

    public final ListenableFuture initialize() {
        return ready;
    }
}
