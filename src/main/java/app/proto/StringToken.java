/*
 * Result that wraps a non-null string. The constructor throws on null, and toString returns the
 * string itself.
 */
package app.proto;

import java.util.Objects;

public abstract class StringToken extends AbstractResult {

    public final String value;

    @Override
    public final String toString() {
        return this.value;
    }

    public StringToken(String str) {
        super();
        Objects.requireNonNull(str);
        this.value = str;
    }
}
