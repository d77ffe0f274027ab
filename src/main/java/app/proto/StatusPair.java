package app.proto;

/**
 * An immutable pair of a Boolean status, which may be null, and an Instant.
 */
public final class StatusPair {
    public final Boolean status;
    public final Instant instant;

    public StatusPair(Boolean status, Instant instant) {
        this.status = status;
        this.instant = instant;
    }
}
