/*
 * Download callback for delta files. It carries everything a delta download needs: context,
 * storage, logger, decoder, target, retry attempt, timeout, etag and more. Completion is judged by
 * the inherited apply, which is true only for a non-null MapValue whose status is
 * DOWNLOAD_COMPLETE.
 */
package app.proto;

import android.content.Context;

/**
 * The implicit super() call uses DownloadCallback's protected no-argument constructor, so the
 * inherited store and options are null and the inherited timeout is 0.
 */
public class DeltaDownloadCallback extends DownloadCallback {
    public final Context context;
    public final FileStorage fileStorage;
    public final EventLogger logger;
    public final Object fileMetadata;
    public final Profile dataFile;
    public final String url;
    public final DeltaDecoder decoder;
    public final Item deltaFile;
    public final Object monitor;
    public final Context2 target;
    public final int attempt;
    /**
     * Hides the base class's timeoutMillis field, so code that reads that field through a
     * DownloadCallback reference sees 0, not this value.
     */
    public final long timeoutMillis;
    public final String etag;
    public final Object flags;
    public final Object config;
    /**
     * These four mutable fields start at defaults, and the constructor never sets them.
     */
    public FileGroup fileGroup = FileGroup.getDefaultInstance();
    public String ownerPackage = "";
    public String accountId = "";
    public boolean downloaded;

    public DeltaDownloadCallback(Context context, FileStorage fileStorage, EventLogger logger, Object fileMetadata,
            Profile dataFile, String url, DeltaDecoder decoder, Item deltaFile, Object monitor, Context2 target,
            int attempt, long timeoutMillis, String etag, Object flags, Object config) {
        this.context = context;
        this.fileStorage = fileStorage;
        this.logger = logger;
        this.fileMetadata = fileMetadata;
        this.dataFile = dataFile;
        this.url = url;
        this.decoder = decoder;
        this.deltaFile = deltaFile;
        this.monitor = monitor;
        this.target = target;
        this.attempt = attempt;
        this.timeoutMillis = timeoutMillis;
        this.etag = etag;
        this.flags = flags;
        this.config = config;
    }
}
