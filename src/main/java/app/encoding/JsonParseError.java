/*
 * An unchecked error for JSON parsing, built from a message, a cause, or both.
 */
package app.encoding;

public class JsonParseError extends RuntimeException {
    public JsonParseError(String message) {
        super(message);
    }

    public JsonParseError(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonParseError(Throwable cause) {
        super(cause);
    }
}
