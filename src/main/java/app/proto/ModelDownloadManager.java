/*
 * Holds one DownloadLogger, set at construction and exposed as a final field.
 */
package app.proto;

public final class ModelDownloadManager {
    public final DownloadLogger downloadLogger;

    public ModelDownloadManager(DownloadLogger downloadLogger) {
        this.downloadLogger = downloadLogger;
    }
}
