/*
 * Download error that carries an ErrorCode along with its message and cause.
 */
package app.proto;

public final class DownloadException extends Exception {
    public final ErrorCode code;

    public DownloadException(ExceptionBuilder builder) {
        // Uses the code as the message when none was given. If both are null, the message is the
        // string "null".
        super(builder.message != null ? builder.message : String.valueOf(builder.code), builder.cause);
        this.code = builder.code;
    }
}
