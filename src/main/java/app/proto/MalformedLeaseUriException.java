package app.proto;

public class MalformedLeaseUriException extends java.io.IOException {
    public MalformedLeaseUriException() {
        super();
    }

    public MalformedLeaseUriException(String message) {
        super(message);
    }

    public MalformedLeaseUriException(String message, Throwable cause) {
        super(message, cause);
    }
}
