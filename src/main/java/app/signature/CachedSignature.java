/*
 * Signature whose content bytes come from the subclass's computeBytes and are cached behind a weak
 * reference, so they are recomputed whenever the garbage collector has cleared them.
 */
package app.signature;

import java.lang.ref.WeakReference;

public abstract class CachedSignature extends GoogleSignatureBase {
    public static final WeakReference<byte[]> EMPTY_REF = new WeakReference(null);
    public WeakReference<byte[]> cachedBytes = EMPTY_REF;

    public CachedSignature(byte[] byArray) {
        super(byArray);
    }

    @Override
    public final byte[] getBytes() {
        // Locking on the instance keeps two callers from computing and replacing the cache at the
        // same time.
        synchronized (this) {
            byte[] byArray;
            byte[] byArray2 = byArray = (byte[]) this.cachedBytes.get();
            if (byArray != null) return byArray;
            byArray2 = this.computeBytes();
            this.cachedBytes = new WeakReference<byte[]>(byArray2);
            return byArray2;
        }
    }

    public abstract byte[] computeBytes();
}
