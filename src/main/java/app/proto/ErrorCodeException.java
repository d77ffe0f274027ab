/*
 * Checked exception that carries an integer code alongside its message.
 */
package app.proto;

public final class ErrorCodeException extends Exception {
    public final int code;

    public ErrorCodeException(final int code, final String s) {
        super(s);
        this.code = code;
    }
}
