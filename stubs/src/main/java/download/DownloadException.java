// Stand-in for the download failure of an unserved download library; only the members its callers use.
package download;

public final class DownloadException extends Exception {
    public final int code;

    public DownloadException(String message, int code) {
        super(message);
        this.code = code;
    }
}
