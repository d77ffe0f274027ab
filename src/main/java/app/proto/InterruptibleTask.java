package app.proto;

/**
 * A task run once on some thread: runs {@link #runInterruptibly} unless its future is already
 * done, and hands the outcome to the subclass.
 */
public abstract class InterruptibleTask implements Runnable {
    public abstract Object runInterruptibly() throws Exception;

    public abstract String toPendingString();

    public abstract void afterRanInterruptiblySuccess(Object result);

    public abstract void afterRanInterruptiblyFailure(Throwable error);

    public abstract boolean isDone();

    @Override
    public final void run() {
        if (isDone()) {
            return;
        }
        Object result;
        try {
            result = runInterruptibly();
        } catch (Throwable t) {
            afterRanInterruptiblyFailure(t);
            return;
        }
        afterRanInterruptiblySuccess(result);
    }

    @Override
    public String toString() {
        return toPendingString();
    }
}
