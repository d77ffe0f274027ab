package app.proto;

/**
 * Enum verifier that accepts exactly the numbers 0, 1 and 2; every other value, negatives
 * included, is out of range.
 */
public final class Level012ValidatorA implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new Level012ValidatorA();

    @Override // app.proto.EnumVerifier
    public final boolean isInRange(int number) {
        if (number != 0 && number != 1 && number != 2) {
            return false;
        }
        return true;
    }
}
