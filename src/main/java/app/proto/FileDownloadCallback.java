package app.proto;

public class FileDownloadCallback extends DownloadCallback {
    public final FileStorage fileStorage;
    public final EventLogger logger;
    public final Profile request;
    public final String url;
    public final Object monitor;
    public final Context2 target;
    public final int attempt;
    public final long timeoutMillis;
    public final String etag;
    public final Object config;

    public FileDownloadCallback(FileStorage fileStorage, EventLogger logger, Profile request, String url, Object monitor,
            Context2 target, int attempt, long timeoutMillis, String etag, Object config) {
        this.fileStorage = fileStorage;
        this.logger = logger;
        this.request = request;
        this.url = url;
        this.monitor = monitor;
        this.target = target;
        this.attempt = attempt;
        this.timeoutMillis = timeoutMillis;
        this.etag = etag;
        this.config = config;
    }
}
