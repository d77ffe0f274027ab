package app.proto;

/**
 * An immutable pair of a Boolean, which may be null, and any object.
 */
public final class StatePair {
    public final Boolean first;
    public final Object second;

    public StatePair(Boolean first, Object second) {
        this.first = first;
        this.second = second;
    }
}
