/*
 * The three states a download can be in.
 */
package app.proto;

public enum DownloadState {
    PENDING,
    DOWNLOADED,
    FAILED
}
