/*
 * Records how a future was cancelled: whether it was interrupted and an optional cause. When
 * cancellation causes are not generated, two shared cause-free instances are created once at class
 * load; otherwise both stay null and a fresh instance with a cause has to be built each time.
 */
package app.proto;

import javax.annotation.CheckForNull;

public final class Cancellation {
    @CheckForNull
    public static Cancellation CAUSELESS_CANCELLED;
    @CheckForNull
    public static Cancellation CAUSELESS_INTERRUPTED;
    public final boolean wasInterrupted;
    @CheckForNull
    public final Throwable cause;

    static {
        if (!AbstractFuture.GENERATE_CANCELLATION_CAUSES) {
            CAUSELESS_CANCELLED = new Cancellation(false, null);
            CAUSELESS_INTERRUPTED = new Cancellation(true, null);
        }
        else {
            CAUSELESS_CANCELLED = null;
            CAUSELESS_INTERRUPTED = null;
        }
    }

    public Cancellation(final boolean wasInterrupted, @CheckForNull final Throwable cause) {
        this.wasInterrupted = wasInterrupted;
        this.cause = cause;
    }
}
