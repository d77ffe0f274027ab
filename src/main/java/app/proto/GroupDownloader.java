/*
 * Tracks downloads while they run: get adds a future to the concurrent inFlight set and returns it
 * unchanged, and a listener on the given executor drops it again once the future completes.
 */
package app.proto;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class GroupDownloader {
    public interface Store {
        ListenableFuture download(Object group, Object config);
    }

    public final Store store;
    public final Executor executor;
    public final Set<ListenableFuture> inFlight = ConcurrentHashMap.newKeySet();

    public GroupDownloader(Store store, Executor executor) {
        this.store = store;
        this.executor = executor;
    }

    public ListenableFuture get(ListenableFuture download) {
        inFlight.add(download);
        // Removal runs on executor, so inFlight can still hold a finished future until that task
        // runs; passing the same future twice keeps one entry.
        download.addListener(() -> inFlight.remove(download), executor);
        return download;
    }
}
