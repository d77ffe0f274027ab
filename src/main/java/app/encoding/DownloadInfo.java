/*
 * An immutable snapshot of a DownloadInfoBuilder; the constructor copies each field once, so later
 * builder changes don't reach it.
 */
package app.encoding;

public final class DownloadInfo {
    public final int downloadStatus;
    public final int errorCode;
    public final long failureStatus;
    public final ModelInfo modelInfo;
    /**
     * Boxed, so it stays null when the builder's time was never set.
     */
    public final Long downloadTimeMs;

    public DownloadInfo(DownloadInfoBuilder builder) {
        this.downloadStatus = builder.downloadStatus;
        this.errorCode = builder.errorCode;
        this.failureStatus = builder.failureStatus;
        this.modelInfo = builder.modelInfo;
        this.downloadTimeMs = builder.downloadTimeMs;
    }
}
