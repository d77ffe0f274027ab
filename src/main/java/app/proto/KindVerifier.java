/*
 * A single RangeVerifier built with 1; INSTANCE and VERIFIER name the same object.
 */
package app.proto;

public final class KindVerifier extends RangeVerifier {
    public static final KindVerifier INSTANCE = new KindVerifier();

    public static final KindVerifier VERIFIER = INSTANCE;

    private KindVerifier() {
        super(1);
    }
}
