// Stand-in for an obfuscated library string helper: joins two texts with a separator.
package util;

public final class MapKeyDiff {
    private MapKeyDiff() {
    }

    /** first, separator and second in one string: ("ab", ", ", "cd") gives "ab, cd". */
    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
