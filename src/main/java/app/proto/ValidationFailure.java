package app.proto;

public class ValidationFailure extends Exception {
    public ValidationFailure() {
        super();
    }

    public ValidationFailure(String message) {
        super(message);
    }

    public ValidationFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
