/*
 * Holds an immutable pairing of a scheme string and a compiled regex pattern.
 */
package app.proto;

import java.util.regex.Pattern;

public final class LeaseUriFormat {
    public final String scheme;
    public final Pattern pattern;

    public LeaseUriFormat(String scheme, Pattern pattern) {
        this.scheme = scheme;
        this.pattern = pattern;
    }
}
