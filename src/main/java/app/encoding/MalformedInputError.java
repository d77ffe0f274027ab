/*
 * Checked IOException for input that could not be decoded; it carries only a message.
 */
package app.encoding;

import java.io.IOException;

public final class MalformedInputError extends IOException {
    public MalformedInputError(String message) {
        super(message);
    }
}
