/*
 * Present case of OptionalValue wrapping one value. Equality, hash and text all delegate to that
 * value, so it must be non-null.
 */
package app.encoding;

import javax.annotation.CheckForNull;

public final class PresentOptional extends OptionalValue {

    public final Object value;

    public PresentOptional(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        // Only another PresentOptional can be equal.
        if (obj instanceof PresentOptional) {
            return this.value.equals(((PresentOptional) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    /**
     * 13 is the length of "Optional.of(" plus ")"; a value printing as x gives Optional.of(x).
     */
    @Override
    public final String toString() {
        String valueOf = this.value.toString();
        StringBuilder sb = new StringBuilder(valueOf.length() + 13);
        sb.append("Optional.of(");
        sb.append(valueOf);
        sb.append(")");
        return sb.toString();
    }
}
