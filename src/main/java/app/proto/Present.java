/*
 * Optional that always holds a value: construction rejects null, and equality and hash code follow
 * the held value.
 */
package app.proto;

import java.util.Objects;

public class Present extends Instant {
    public final Object value;

    public Present(Object value) {
        this.value = Objects.requireNonNull(value);
    }

    @Override
    public boolean isPresent() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public boolean equals(Object other) {
        // Any Present subclass, such as PresentValue, compares equal when the held values are
        // equal.
        return other instanceof Present && value.equals(((Present) other).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return "Optional.of(" + value + ")";
    }
}
