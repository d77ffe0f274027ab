package app.proto;

import android.net.Uri;

import java.util.List;

public final class FileReadyCallback implements Function {
    public final Store store;
    public final ListenableFuture uriFuture;
    public final ListenerType listener;
    public final Profile file;
    public final Options options;
    public final Context2 group;
    public final int count;
    public final long timestamp;
    public final String fingerprint;
    public final SharingOptions sharingOptions;
    public final int version;
    public final List ready;

    public FileReadyCallback(Store store, ListenableFuture uriFuture, ListenerType listener, Profile file, Options options,
            Context2 group, int count, long timestamp, String fingerprint, SharingOptions sharingOptions, int version, List ready) {
        this.store = store;
        this.uriFuture = uriFuture;
        this.listener = listener;
        this.file = file;
        this.options = options;
        this.group = group;
        this.count = count;
        this.timestamp = timestamp;
        this.fingerprint = fingerprint;
        this.sharingOptions = sharingOptions;
        this.version = version;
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
        if (uri != null && ready != null) {
            ready.add(uri);
        }
        return uri;
    }
}
