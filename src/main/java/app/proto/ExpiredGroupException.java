package app.proto;

public class ExpiredGroupException extends Exception {
    public ExpiredGroupException() {
        super();
    }

    public ExpiredGroupException(String message) {
        super(message);
    }

    public ExpiredGroupException(String message, Throwable cause) {
        super(message, cause);
    }
}
