package app.proto;

/** Whether an operation succeeded, with its value or the exception that ended it. */
public final class OperationResult {
    public final boolean success;
    public final Object value;
    public final Exception exception;

    public OperationResult(boolean success, Object value, Exception exception) {
        this.success = success;
        this.value = value;
        this.exception = exception;
    }
}
