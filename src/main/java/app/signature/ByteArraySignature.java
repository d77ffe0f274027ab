/*
 * Signature over a held byte array: its first 25 bytes make the base hash, and getBytes returns
 * the whole array.
 */
package app.signature;

import java.util.Arrays;

public final class ByteArraySignature extends GoogleSignatureBase {
    public final byte[] bytes;

    public ByteArraySignature(byte[] byArray) {
        super(Arrays.copyOfRange(byArray, 0, 25));
        this.bytes = byArray;
    }

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }
}
