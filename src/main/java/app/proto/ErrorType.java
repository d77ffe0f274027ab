package app.proto;

public class ErrorType extends Exception {
    public ErrorType() {
        super();
    }

    public ErrorType(String message) {
        super(message);
    }

    public ErrorType(String message, Throwable cause) {
        super(message, cause);
    }
}
