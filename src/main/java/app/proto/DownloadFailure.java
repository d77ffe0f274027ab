package app.proto;

public class DownloadFailure extends Exception {
    public DownloadFailure() {
        super();
    }

    public DownloadFailure(String message) {
        super(message);
    }

    public DownloadFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
