/*
 * Single shared object for an absent value: isPresent is false and get always throws.
 */
package app.proto;

public final class AbsentOptional extends Instant {
    public static final AbsentOptional INSTANCE = new AbsentOptional();

    private AbsentOptional() {
    }

    @Override
    public boolean isPresent() {
        return false;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("Optional.get() cannot be called on an absent value");
    }

    @Override
    public boolean equals(Object other) {
        // Identity equality is enough because the private constructor leaves INSTANCE as the only
        // object; the fixed hash agrees with it.
        return other == this;
    }

    @Override
    public int hashCode() {
        return 0x79A31AAC;
    }

    @Override
    public String toString() {
        return "Optional.absent()";
    }
}
