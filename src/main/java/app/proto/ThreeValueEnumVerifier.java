/*
 * Accepts exactly the enum numbers 0, 1 and 2, and rejects every other int.
 */
package app.proto;

public final class ThreeValueEnumVerifier implements EnumVerifier {
    public static final EnumVerifier VERIFIER = new ThreeValueEnumVerifier();

    @Override
    public final boolean isValid(int number) {
        return number == 0 || number == 1 || number == 2;
    }
}
