/*
 * Enum verifier that accepts only 0, 1 and 2, shared through a single instance.
 */
package app.proto;

public final class ZeroToTwoCheckerA implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ZeroToTwoCheckerA();

    @Override
    public final boolean isDefined(final int n) {
        return n == 0 || n == 1 || n == 2;
    }
}
