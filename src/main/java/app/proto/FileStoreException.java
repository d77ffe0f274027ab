package app.proto;

public class FileStoreException extends java.io.IOException {
    public FileStoreException() {
        super();
    }

    public FileStoreException(String message) {
        super(message);
    }

    public FileStoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
