package app.proto;

public class StorageFailure extends Exception {
    public StorageFailure() {
        super();
    }

    public StorageFailure(String message) {
        super(message);
    }

    public StorageFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
