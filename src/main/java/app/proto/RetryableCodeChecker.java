/*
 * Accepts exactly the int codes 0, 1, 2, 3, 101, 1001 and 1002 through one shared stateless
 * instance and rejects every other value, negatives included.
 */
package app.proto;

public final class RetryableCodeChecker implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new RetryableCodeChecker();

    @Override
    public final boolean isValid(int value) {
        switch (value) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 101:
            case 1001:
            case 1002: {
                return true;
            }
            default: {
                return false;
            }
        }
    }
}
