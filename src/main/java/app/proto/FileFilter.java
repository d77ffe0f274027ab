/*
 * Treats a profile as excluded exactly when ProfileUtil reports it a placeholder; the private
 * constructor leaves only static use.
 */
package app.proto;

public final class FileFilter {
    private FileFilter() {
    }

    public static boolean isExcluded(Profile file) {
        return ProfileUtil.isPlaceholder(file);
    }
}
