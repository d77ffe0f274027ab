/*
 * Keeps its state in done, cancelled, value and failure, guarded by this object's monitor. set,
 * setException and cancel all go through complete, where the first call wins and later calls
 * return false. Listeners wait in listenerList until completion and then each runs once on its own
 * executor. get blocks with wait until complete calls notifyAll.
 */
package app.proto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future completed from outside through {@link #set}, {@link #setException} or {@link #setFuture}. */
public abstract class AbstractFuture implements ListenableFuture {
    /**
     * True only when the system property reads "true", ignoring case; it is read once, at class
     * load.
     */
    public static final boolean GENERATE_CANCELLATION_CAUSES =
        Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");

    private boolean done;
    private boolean cancelled;
    private Object value;
    private Throwable failure;
    /**
     * Holds {runnable, executor} pairs in the order they were added. It becomes null on
     * completion, so addListener checks done under the lock before adding.
     */
    private List listenerList = new ArrayList();
    public volatile Listener listeners;
    public volatile Waiter waiters;

    public boolean set(Object result) {
        return complete(result, null, false);
    }

    public boolean setException(Throwable throwable) {
        return complete(null, throwable, false);
    }

    /** Completes this future as {@code future} completes. */
    public boolean setFuture(ListenableFuture future) {
        return setFuture((AsyncResult) future);
    }

    /**
     * Returns false, and leaves future alone, if this future is already done. Otherwise it returns
     * true at once and later copies future's outcome: the value, the cause of an
     * ExecutionException, or a cancellation. An outcome that arrives after this future was
     * completed some other way is ignored.
     */
    public boolean setFuture(final AsyncResult future) {
        if (isDone()) {
            return false;
        }
        future.addListener(new Runnable() {
            @Override
            public void run() {
                // The listener runs only once future is done, so get returns without waiting.
                try {
                    set(future.get());
                } catch (ExecutionException e) {
                    setException(e.getCause());
                } catch (CancellationException e) {
                    cancel(false);
                } catch (InterruptedException e) {
                    // An interrupt while reading the source becomes this future's failure.
                    setException(e);
                }
            }
        }, DirectExecutor.INSTANCE);
        return true;
    }

    /** Describes the pending state for {@link #toString}; null when there is nothing to add. */
    public String pendingToString() {
        return null;
    }

    /** Runs once, right after this future completes and before its listeners run. */
    protected void afterDone() {
    }

    /**
     * The flag, the outcome and the detached listener list change together under the lock.
     * afterDone and the listeners then run outside it, so their code never holds this monitor.
     */
    private boolean complete(Object result, Throwable throwable, boolean cancel) {
        List toRun;
        synchronized (this) {
            if (done) {
                return false;
            }
            done = true;
            cancelled = cancel;
            value = result;
            failure = throwable;
            toRun = listenerList;
            listenerList = null;
            // Wakes every thread blocked in either get.
            notifyAll();
        }
        afterDone();
        // Listeners added as A then B run A then B, each on the executor it came with.
        for (Object pair : toRun) {
            Object[] listener = (Object[]) pair;
            ((Executor) listener[1]).execute((Runnable) listener[0]);
        }
        return true;
    }

    @Override
    public void addListener(Runnable runnable, Executor executor) {
        synchronized (this) {
            if (!done) {
                listenerList.add(new Object[] {runnable, executor});
                return;
            }
        }
        // A listener added after completion runs at once on its executor, outside the lock.
        executor.execute(runnable);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // Completes as cancelled with no value, or returns false if this future is already done.
        return complete(null, null, true);
    }

    @Override
    public final synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        // The loop guards against spurious wakeups.
        while (!done) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, e.g. 2 SECONDS gives now + 2,000,000,000 ns. Each wakeup
        // waits only the time left, and a timeout of 0 or less throws TimeoutException at once if
        // not done.
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    /**
     * Cancellation is checked first, so a cancelled future always throws CancellationException. A
     * failure comes back wrapped in ExecutionException; otherwise the value, possibly null, is
     * returned.
     */
    private Object result() throws ExecutionException {
        if (cancelled) {
            throw new CancellationException("Task was cancelled.");
        }
        if (failure != null) {
            throw new ExecutionException(failure);
        }
        return value;
    }

    @Override
    public String toString() {
        String state;
        synchronized (this) {
            // Reads the state under the lock so all four fields are seen together.
            state = !done ? "PENDING" : cancelled ? "CANCELLED" : failure != null ? "FAILURE, cause=[" + failure + "]" : "SUCCESS, result=[" + value + "]";
        }
        String pending = done ? null : pendingToString();
        // Prints, e.g., "...[status=SUCCESS, result=[42]]"; the info part appears only while
        // pending and only when pendingToString is non-null.
        return super.toString() + "[status=" + state + (pending == null ? "" : ", info=[" + pending + "]") + "]";
    }
}
