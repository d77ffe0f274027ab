/*
 * Wraps a single TimeValue in a holder that cannot change.
 */
package app.proto;

public final class TimeHolder {
    public final TimeValue value;

    public TimeHolder(TimeValue value) {
        this.value = value;
    }
}
