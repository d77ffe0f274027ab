/*
 * Holds the pattern for absolute paths: a leading slash and no NUL character.
 */
package app.proto;

import java.util.regex.Pattern;

public final class SymlinkUris {
    public static final Pattern PATTERN = Pattern.compile("^/[^\\x00]*$");

    private SymlinkUris() {
    }
}
