/*
 * A JSON parse error wrapping the IOException raised while reading.
 */
package app.encoding;

import java.io.IOException;

public final class JsonReadError extends JsonParseError {
    public JsonReadError(IOException cause) {
        super(cause);
    }
}
