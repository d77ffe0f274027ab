/*
 * Gives DownloadState's values a second set of names.
 */
package app.proto;

public final class DownloadStatus {
    /**
     * These constants are the same enum objects, so == comparisons with DownloadState values hold.
     */
    public static final DownloadState PENDING = DownloadState.PENDING;
    public static final DownloadState DOWNLOADED = DownloadState.DOWNLOADED;
    public static final DownloadState FAILED = DownloadState.FAILED;

    private DownloadStatus() {
    }
}
