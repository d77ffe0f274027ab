/*
 * Function that ignores its input and always returns the ProfileResult fixed at construction.
 */
package app.proto;

public final class DownloadResultFunction implements Function {
    public final GroupDownloader downloader;
    public final ProfileResult result;
    public final int kind;

    public DownloadResultFunction(GroupDownloader downloader, ProfileResult result, int kind) {
        this.downloader = downloader;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object downloaded) {
        return result;
    }
}
