package app.proto;

/**
 * A task run once on some thread: runs {@link #runInterruptibly} unless its future is already
 * done, and hands the outcome to the subclass.
 */
public abstract class InterruptibleTask implements Runnable {
    private volatile Thread runner;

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
        runner = Thread.currentThread();
        try {
            result = runInterruptibly();
        } catch (Throwable t) {
            runner = null;
            afterRanInterruptiblyFailure(t);
            return;
        }
        runner = null;
        afterRanInterruptiblySuccess(result);
    }

    /** Interrupts the thread running this task, if it is running. */
    public final void interrupt() {
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    public String toString() {
        return toPendingString();
    }
}
