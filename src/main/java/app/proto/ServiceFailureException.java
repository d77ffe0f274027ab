package app.proto;

public final class ServiceFailureException extends Exception {
    public final ErrorInfo info;

    public ServiceFailureException(FailureBuilder builder) {
        super((String) builder.message, (Throwable) builder.cause);
        this.info = (ErrorInfo) builder.info;
    }
}
