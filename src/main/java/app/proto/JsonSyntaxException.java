/*
 * A JsonParseError subtype whose constructors hand a message, a message with cause, or a cause to
 * the superclass.
 */
package app.proto;

import app.encoding.JsonParseError;

public class JsonSyntaxException extends JsonParseError {
    public JsonSyntaxException(String message) {
        super(message);
    }

    public JsonSyntaxException(String message, Throwable cause) {
        super(message, cause);
    }

    public JsonSyntaxException(Throwable cause) {
        super(cause);
    }
}
