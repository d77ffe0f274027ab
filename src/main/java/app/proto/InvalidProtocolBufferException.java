/*
 * An IOException subtype for input bytes that do not parse as the requested message, with an
 * optional IOException cause; truncatedMessage returns a new instance with a fixed text about
 * input ending mid-field.
 */
package app.proto;

import java.io.IOException;

/** Thrown when bytes do not parse as the message asked for. */
public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    public InvalidProtocolBufferException(String message, IOException cause) {
        super(message, cause);
    }

    public static InvalidProtocolBufferException truncatedMessage() {
        return new InvalidProtocolBufferException(
            "While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
