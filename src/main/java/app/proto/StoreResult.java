/*
 * Holds the outcome of a store operation: a success flag, a value and a failure.
 */
package app.proto;

import java.util.Objects;

public class StoreResult {
    public final boolean isSuccess;
    public final Object storedValue;
    public final Throwable failure;

    public StoreResult(boolean isSuccess, Object value, Throwable failure) {
        this.isSuccess = isSuccess;
        this.storedValue = value;
        this.failure = failure;
    }

    public final Object value() {
        return storedValue;
    }

    public final Throwable error() {
        return failure;
    }

    /**
     * Equality and hashing look only at the flag and the value, so two failed results with equal
     * values but different throwables count as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof StoreResult)) {
            return false;
        }
        StoreResult that = (StoreResult) other;
        return isSuccess == that.isSuccess && Objects.equals(storedValue, that.storedValue);
    }

    @Override
    public int hashCode() {
        return Objects.hash(isSuccess, storedValue);
    }
}
