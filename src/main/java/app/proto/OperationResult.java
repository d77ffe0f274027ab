package app.proto;

/** Whether an operation succeeded, with its value or the exception that ended it. */
public final class OperationResult extends TaskResult {
    public final boolean success;
    public final Object value;
    public final Exception exception;

    public OperationResult(boolean success, Object value, Exception exception) {
        super(success, value, exception);
        this.success = success;
        this.value = value;
        this.exception = exception;
    }
}
