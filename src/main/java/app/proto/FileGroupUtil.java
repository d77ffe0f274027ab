/*
 * A group counts as eligible only when it has at least one file; a count of zero gives false.
 */
package app.proto;

public final class FileGroupUtil {
    public static boolean isEligible(ConfigHolder group) {
        return group.getFileCount() > 0;
    }
}
