/*
 * A write option that asks for overwriting rather than appending.
 */
package app.proto;

public final class TruncateOption implements WriteOption {
    @Override
    public final boolean append() {
        return false;
    }
}
