/*
 * Wraps a ScheduledExecutorService so that every scheduled job runs inside a task object. One-shot
 * jobs use ListenableTask and periodic ones use RepeatingTask, and each is returned as a
 * ScheduledTaskFuture that pairs the task with the delegate's own ScheduledFuture. The delegate is
 * passed to the superclass and also kept in a field, so scheduling calls go straight to the
 * scheduled service.
 */
package app.proto;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ListeningScheduledExecutor extends DecoratedExecutor implements ScheduledExecutorService {
    public final ScheduledExecutorService delegate;

    public ListeningScheduledExecutor(ScheduledExecutorService delegate) {
        super(delegate);
        this.delegate = delegate;
    }

    @Override
    public final ScheduledFuture schedule(Runnable command, long delay, TimeUnit unit) {
        // Executors.callable adapts the Runnable, so this task's result is always null.
        ListenableTask task = new ListenableTask(Executors.callable(command, null));
        return new ScheduledTaskFuture(task, this.delegate.schedule(task, delay, unit));
    }

    @Override
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit unit) {
        ListenableTask task = new ListenableTask(callable);
        return new ScheduledTaskFuture(task, this.delegate.schedule(task, delay, unit));
    }

    @Override
    public final ScheduledFuture scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        // Periodic schedules use RepeatingTask rather than ListenableTask; the returned future
        // pairs it with the delegate's periodic future.
        RepeatingTask task = new RepeatingTask(command);
        return new ScheduledTaskFuture(task, this.delegate.scheduleAtFixedRate(task, initialDelay, period, unit));
    }

    @Override
    public final ScheduledFuture scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        RepeatingTask task = new RepeatingTask(command);
        return new ScheduledTaskFuture(task, this.delegate.scheduleWithFixedDelay(task, initialDelay, delay, unit));
    }
}
