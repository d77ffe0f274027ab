/*
 * Loads a file group once a batch of futures has finished. A failure in any of them fails the
 * result; otherwise the group is returned as it is or passed through the callback.
 */
package app.encoding;

import app.proto.FailedFuture;
import app.proto.FileGroup;
import app.proto.FileGroupManager;
import app.proto.Function2;
import app.proto.ListenableFuture;
import app.proto.Listener;
import app.proto.Loader;
import app.proto.Util;

import java.util.List;
import java.util.concurrent.ExecutionException;

public final class GroupDownloadCombiner implements Loader {
    public final FileGroupManager manager;
    public final Listener listener;
    public final FileGroup group;
    public final Function2 callback;
    public final List futures;

    public GroupDownloadCombiner(FileGroupManager manager, Listener listener, FileGroup group, Function2 callback,
            List futures) {
        this.manager = manager;
        this.listener = listener;
        this.group = group;
        this.callback = callback;
        this.futures = futures;
    }

    @Override
    public final ListenableFuture load() {
        // Futures are checked in list order, so the first failed one supplies the cause of the
        // failed future.
        for (Object future : futures) {
            try {
                Util.getDone((ListenableFuture) future);
            } catch (ExecutionException e) {
                return new FailedFuture(e.getCause());
            }
        }
        // With no callback, the group itself is the result.
        if (callback == null) {
            return Util.immediate(group);
        }
        try {
            // An exception from the callback becomes a failed future instead of escaping load().
            return callback.apply(group);
        } catch (Exception e) {
            return new FailedFuture(e);
        }
    }
}
