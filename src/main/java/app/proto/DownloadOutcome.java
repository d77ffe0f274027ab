/*
 * The four possible results of a download attempt.
 */
package app.proto;

public enum DownloadOutcome {
    DOWNLOAD_NULL_RESULT,
    DOWNLOAD_SUCCEEDED,
    DOWNLOAD_PENDING,
    DOWNLOAD_FAILED
}
