/*
 * Checks that a uri segment uses only lowercase letters, digits and underscores; any other segment
 * throws IllegalArgumentException.
 */
package app.proto;

import java.util.regex.Pattern;

public final class UriChecks {
    public static final Pattern VALID_SEGMENT = Pattern.compile("[a-z0-9_]*");

    public static void checkSegment(String segment) {
        if (!VALID_SEGMENT.matcher(segment).matches()) {
            throw new IllegalArgumentException("Invalid uri segment: " + segment);
        }
    }
}
