/*
 * Gathers the collaborators of a file download store and offers three operations: reading file
 * entries from the shared file table, reading them and mapping the result through a FileCallback,
 * and starting a download. Before each download the source uri is recorded in a map keyed by the
 * download target, and that map is the only shared state, written under the object's lock.
 */
package app.proto;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class Store {

    public interface Scheduler {
        ListenableFuture create(Context2 key);
    }

    public final Context context;
    public final Instant storageFactory;
    public final Executor executor;
    public final SharedFileStore fileTable;
    public final Scheduler scheduler;
    public final Optional deltaDecoder;
    public final FileStorage fileStorage;
    public final EventLogger logger;
    public final Object monitor;
    public final Object config;
    public final Object deltaConfig;
    public final Object metadata;
    public final FileDownloader downloader;
    /**
     * A plain HashMap, so every write goes through the synchronized recordDestination; a second
     * download for the same target replaces the earlier uri.
     */
    public final Map destinations = new HashMap();

    public Store(Context context, Instant storageFactory, Executor executor, SharedFileStore fileTable,
            Scheduler scheduler, Optional deltaDecoder, FileStorage fileStorage, EventLogger logger, Object monitor,
            Object config, Object deltaConfig, Object metadata, FileDownloader downloader) {
        this.context = context;
        this.storageFactory = storageFactory;
        this.executor = executor;
        this.fileTable = fileTable;
        this.scheduler = scheduler;
        this.deltaDecoder = deltaDecoder;
        this.fileStorage = fileStorage;
        this.logger = logger;
        this.monitor = monitor;
        this.config = config;
        this.deltaConfig = deltaConfig;
        this.metadata = metadata;
        this.downloader = downloader;
    }

    public final synchronized void recordDestination(Context2 target, Uri uri) {
        destinations.put(target, uri);
    }

    public final q8 files(Options options) {
        return fileTable.read(options);
    }

    public final q8 findFile(Options options) {
        // The read's result goes to a FileCallback built with this store, the options and mode 6,
        // and that callback runs on the store's executor rather than on the thread that completes
        // the read.
        return Util.transform(fileTable.read(options), new FileCallback(this, options, 6), executor);
    }

    public final ListenableFuture downloadFile(Listener listener, Profile file, Options options, Context2 target,
            String tag, List extras) {
        Uri destination = Uri.parse(file.getUrl());
        // The uri is recorded before startDownload is called, so the entry is present from the
        // moment the download begins.
        recordDestination(target, destination);
        return downloader.startDownload(target, 0, 0L, destination, options.getUrl(), file.getChecksum(), listener,
                new DownloadCallback(this, 0L, options), 0, extras);
    }
}
