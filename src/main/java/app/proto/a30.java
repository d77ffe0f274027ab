/*
 * Checks module names: lowercase words joined by single underscores. Anything else throws
 * IllegalArgumentException.
 */
package app.proto;

import java.util.regex.Pattern;

public final class a30 {
    /**
     * Example: "foo_bar" matches; "foo__bar", "_foo" and "Foo" do not.
     */
    public static final Pattern a = Pattern.compile("[a-z]+(_[a-z]+)*");

    private a30() {}

    public static void b(String module) {
        if (!a.matcher(module).matches()) {
            throw new IllegalArgumentException("Invalid module name: " + module);
        }
    }
}
