/*
 * Enum verifier that accepts only 0, 1 and 2, shared through a single instance.
 */
package app.proto;

public final class ZeroToTwoCheckerB implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ZeroToTwoCheckerB();

    @Override
    public final boolean isDefined(final int n) {
        return n == 0 || n == 1 || n == 2;
    }
}
