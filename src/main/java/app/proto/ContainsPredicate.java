/*
 * Accepts an int exactly when FileStatus.forNumber maps it to a status, and rejects any number
 * without one.
 */
package app.proto;

public final class ContainsPredicate implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ContainsPredicate();

    @Override
    public final boolean isInRange(int i) {
        return FileStatus.forNumber(i) != null;
    }
}
