/*
 * Exception built from a FailureBuilder's message, cause and error info.
 */
package app.proto;

public final class ServiceFailureException extends Exception {
    public final ErrorInfo info;
    public final Status status;

    public static final class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }

    public ServiceFailureException(FailureBuilder builder) {
        super((String) builder.message, (Throwable) builder.cause);
        this.info = (ErrorInfo) builder.info;
        // A non-numeric code, null included, becomes status -1; a Number is cut to int by
        // intValue.
        this.status = new Status(builder.code instanceof Number ? ((Number) builder.code).intValue() : -1);
    }
}
