/*
 * Accepts a number only if GroupStatus knows it, so 0 through 3 pass and 4 fails.
 */
package app.proto;

public final class GroupStatusVerifier implements EnumVerifier {
    public static final GroupStatusVerifier INSTANCE = new GroupStatusVerifier();

    @Override
    public final boolean isInRange(int number) {
        return GroupStatus.forNumber(number) != null;
    }
}
