package app.proto;

public class UnsupportedFileStorageException extends java.io.IOException {
    public UnsupportedFileStorageException() {
        super();
    }

    public UnsupportedFileStorageException(String message) {
        super(message);
    }

    public UnsupportedFileStorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
