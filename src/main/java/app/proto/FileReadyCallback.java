/*
 * Step run after a uri future has finished. It reads the uri through Util.getDone, adds it to the
 * ready list when both are non-null, and returns it.
 */
package app.proto;

import android.net.Uri;

import java.util.List;

public final class FileReadyCallback implements Function {
    public final ListenableFuture uriFuture;
    public final List ready;

    public FileReadyCallback(Store store, ListenableFuture uriFuture, ListenerType listener, Profile file, Options options,
            Context2 group, int count, long timestamp, String fingerprint, SharingOptions sharingOptions, int version, List ready) {
        this.uriFuture = uriFuture;
        this.ready = ready;
    }

    @Override
    public final Object apply(Object input) {
        Uri uri;
        try {
            uri = (Uri) Util.getDone(uriFuture);
        } catch (java.util.concurrent.ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
        // A null uri is returned as it is but is never added, so the ready list holds only real
        // uris.
        if (uri != null && ready != null) {
            ready.add(uri);
        }
        return uri;
    }
}
