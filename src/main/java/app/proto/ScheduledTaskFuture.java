/*
 * Lets one task be handled both as a ListenableFuture and as a ScheduledFuture, so callers can
 * wait on it, listen to it and cancel it, and can also sort it among other Delayed items. The two
 * wrapped futures share no state, and only cancel links them.
 */
package app.proto;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A scheduled task's future: its outcome comes from the task, its delay from the schedule. */
public final class ScheduledTaskFuture implements ScheduledFuture<Object>, ListenableFuture<Object> {
    /**
     * Answers every outcome query: get, isDone, isCancelled and listeners.
     */
    public final ListenableFuture<?> task;
    /**
     * Used only for getDelay and compareTo, and cancelled only when the task is cancelled.
     */
    public final ScheduledFuture<?> scheduled;

    public ScheduledTaskFuture(ListenableFuture<?> task, ScheduledFuture<?> scheduled) {
        this.task = task;
        this.scheduled = scheduled;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        task.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The task is cancelled first, and the schedule only if that worked; if the task had
        // already finished, false is returned and the schedule is left running.
        boolean cancelled = task.cancel(mayInterruptIfRunning);
        if (cancelled) {
            scheduled.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }

    @Override
    public boolean isCancelled() {
        return task.isCancelled();
    }

    @Override
    public boolean isDone() {
        return task.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return task.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return task.get(timeout, unit);
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return scheduled.getDelay(unit);
    }

    @Override
    public int compareTo(Delayed other) {
        // Ordering comes from the schedule's delay, so this future sorts exactly as its scheduled
        // entry does.
        return scheduled.compareTo(other);
    }
}
