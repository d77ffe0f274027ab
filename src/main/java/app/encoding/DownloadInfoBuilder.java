/*
 * Mutable fields, copied into a DownloadInfo; all start at zero or null.
 */
package app.encoding;

public final class DownloadInfoBuilder {
    public int downloadStatus;
    public int errorCode;
    public long failureStatus;
    public ModelInfo modelInfo;
    public Long downloadTimeMs;

    public DownloadInfoBuilder(int unused) {
    }
}
