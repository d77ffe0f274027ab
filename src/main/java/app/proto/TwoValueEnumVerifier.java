/*
 * Accepts the enum numbers 0 and 1 only.
 */
package app.proto;

public final class TwoValueEnumVerifier implements EnumVerifier {
    public static final EnumVerifier VERIFIER = new TwoValueEnumVerifier();

    @Override
    public final boolean isValid(int number) {
        // 0 gives 1 and 1 gives 2, both true; 7 gives 0, which is false.
        return (number != 0 ? number != 1 ? 0 : 2 : 1) != 0;
    }
}
