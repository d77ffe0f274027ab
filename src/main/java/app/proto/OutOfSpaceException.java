/*
 * Reports that a flat byte array ran out of room during CodedOutputStream writes.
 */
package app.proto;

import java.io.IOException;

public final class OutOfSpaceException extends IOException {
    public OutOfSpaceException(String str, Throwable cause) {
        // String.valueOf turns null into "null", so only an empty str gives the bare prefix; "x"
        // gives the prefix followed by x.
        super(String.valueOf(str).length() != 0 ? "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(String.valueOf(str)) : new String("CodedOutputStream was writing to a flat byte array and ran out of space.: "), cause);
    }

    public OutOfSpaceException(Throwable th) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", th);
    }
}
