/*
 * Download callback subtype built from storage, a logger, a request, a url, a target, an attempt
 * count, a timeout, an etag and a config.
 */
package app.proto;

public class FileDownloadCallback extends DownloadCallback {
    public FileDownloadCallback(FileStorage fileStorage, EventLogger logger, Profile request, String url, Object monitor,
            Context2 target, int attempt, long timeoutMillis, String etag, Object config) {
    }
}
