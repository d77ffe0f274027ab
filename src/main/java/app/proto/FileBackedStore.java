/*
 * Holds a store's name, the future of its backing uri, its storage and tracer, a lock object, and
 * a mutable cachedData slot that starts as null.
 */
package app.proto;

import java.util.concurrent.Future;

public final class FileBackedStore {
    public final String name;
    public final Future uriFuture;
    public final SyncingStorage storage;
    public final SpanTracer tracer;
    public final Object lock = new Object();
    public ListenableFuture cachedData;

    public FileBackedStore(String name, Future uriFuture, SyncingStorage storage, SpanTracer tracer) {
        this.name = name;
        this.uriFuture = uriFuture;
        this.storage = storage;
        this.tracer = tracer;
    }
}
