/*
 * Wraps a byte array that no outside code can reach, because bytes are copied both in and out.
 * Equality and hashing go by content.
 */
package app.proto;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** An immutable run of bytes. */
public final class ByteString {
    /**
     * Shared instance of size 0.
     */
    public static final ByteString EMPTY = new ByteString(new byte[0]);

    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] data) {
        // Cloned so that later writes to data do not change this string.
        return new ByteString(data.clone());
    }

    public int size() {
        return bytes.length;
    }

    public boolean isEmpty() {
        return bytes.length == 0;
    }

    public void copyTo(byte[] target, int sourceOffset, int targetOffset, int length) {
        // Range checks are left to System.arraycopy, which throws IndexOutOfBoundsException when
        // either range falls outside its array.
        System.arraycopy(bytes, sourceOffset, target, targetOffset, length);
    }

    public byte[] toByteArray() {
        // Returns a fresh copy on each call, so callers cannot change the internal bytes.
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        // Content equality, matched by the Arrays.hashCode below.
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
