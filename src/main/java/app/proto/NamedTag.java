/*
 * Negates another character matcher and reports the supplied string as its text form.
 */
package app.proto;

public final class NamedTag extends NegatedCharMatcher {
    public final String reprString;

    public NamedTag(CharMatcherBase original, String str) {
        super(original);
        this.reprString = str;
    }

    @Override
    public final String toString() {
        return this.reprString;
    }
}
