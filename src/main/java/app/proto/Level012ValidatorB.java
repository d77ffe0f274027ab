package app.proto;

/**
 * Enum verifier for which only 0, 1 and 2 are in range; any other number, such as 3 or -1, is
 * rejected.
 */
public final class Level012ValidatorB implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new Level012ValidatorB();

    @Override // app.proto.EnumVerifier
    public final boolean isInRange(int number) {
        if (number != 0 && number != 1 && number != 2) {
            return false;
        }
        return true;
    }
}
