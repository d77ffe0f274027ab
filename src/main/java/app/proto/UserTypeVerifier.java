/*
 * Singleton RangeVerifier constructed with the argument 2 and shared as VERIFIER.
 */
package app.proto;

public final class UserTypeVerifier extends RangeVerifier {
    public static final UserTypeVerifier VERIFIER = new UserTypeVerifier();

    private UserTypeVerifier() {
        super(2);
    }
}
