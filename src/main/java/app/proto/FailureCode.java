/*
 * Constant holder that exposes the unknown-error code under this class's name.
 */
package app.proto;

public final class FailureCode {
    public static final ErrorCode UNKNOWN_ERROR = ErrorCode.UNKNOWN_ERROR;

    private FailureCode() {
    }
}
