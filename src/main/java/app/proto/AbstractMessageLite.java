/*
 * Lite message base that gets its byte form by writing itself into an in-memory stream.
 */
package app.proto;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public abstract class AbstractMessageLite extends GeneratedMessageLite {
    public abstract void writeToStream(OutputStream outputStream);

    /**
     * Collects whatever writeToStream emits into a fresh buffer, so each call returns a new array.
     */
    public final byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeToStream(out);
        return out.toByteArray();
    }
}
