/*
 * Singleton RangeVerifier constructed with the argument 2 and shared as INSTANCE.
 */
package app.proto;

public final class VersionVerifier extends RangeVerifier {
    public static final VersionVerifier INSTANCE = new VersionVerifier();

    private VersionVerifier() {
        super(2);
    }
}
