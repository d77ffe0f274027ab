/*
 * Keeps a TimestampSource, fixed at construction, in a public final field.
 */
package app.proto;

public final class ClockHolder {
    public final TimestampSource clock;

    public ClockHolder(TimestampSource clock) {
        this.clock = clock;
    }
}
