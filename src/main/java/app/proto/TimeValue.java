/*
 * Holds a fixed number of milliseconds.
 */
package app.proto;

public final class TimeValue {
    public final long millis;

    public TimeValue(long millis) {
        this.millis = millis;
    }
}
