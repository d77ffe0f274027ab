/*
 * A JSON syntax error, with or without the cause behind it.
 */
package app.proto;

public class SyntaxException extends JsonSyntaxException {
    public SyntaxException(String message) {
        super(message);
    }

    public SyntaxException(String message, Throwable cause) {
        super(message, cause);
    }
}
