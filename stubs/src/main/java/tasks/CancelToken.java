// Stand-in for the cancellation token of an unserved task library; only the members its callers use.
package tasks;

public final class CancelToken {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
