/*
 * Function that maps a file record to an immediate future saying whether its download is complete.
 */
package app.proto;

public class DownloadCallback implements Function2 {
    public final Store store;
    public final long timeoutMillis;
    public final Options options;

    public DownloadCallback(Store store, long timeoutMillis, Options options) {
        this.store = store;
        this.timeoutMillis = timeoutMillis;
        this.options = options;
    }

    /**
     * Lets subclasses skip the real dependencies: store and options become null and the timeout
     * becomes 0.
     */
    protected DownloadCallback() {
        this(null, 0L, null);
    }

    @Override
    public ListenableFuture apply(Object input) {
        MapValue file = (MapValue) input;
        // A null input gives false. A non-MapValue input throws ClassCastException before any
        // future is made.
        return Util.immediate(file != null && file.getStatus() == FileStatus.DOWNLOAD_COMPLETE);
    }
}
