package app.proto;

import java.util.concurrent.Executor;

/**
 * Runs one task of a chain on its executor unless the task was cancelled before it started. A task
 * submitted while the same thread is still submitting runs after the outer submission returns, so
 * long chains on a direct executor do not grow the stack.
 */
public final class TaskNonReentrantExecutor extends RunStateRef implements Executor {
    public final Executor delegate;
    public final AsyncChain sequencer;

    public TaskNonReentrantExecutor(Executor delegate, AsyncChain sequencer) {
        this.delegate = delegate;
        this.sequencer = sequencer;
    }

    @Override
    public void execute(final Runnable task) {
        if (get() == RunState.CANCELLED) {
            return;
        }
        Thread current = Thread.currentThread();
        ThreadConfinedTaskQueue queue = sequencer.tail;
        if (queue.thread == current) {
            queue.tasks.add(new Runnable() {
                @Override
                public void run() {
                    delegate.execute(task);
                }
            });
            return;
        }
        ThreadConfinedTaskQueue own = new ThreadConfinedTaskQueue();
        own.thread = current;
        sequencer.tail = own;
        try {
            delegate.execute(task);
            Runnable next;
            while ((next = own.tasks.poll()) != null) {
                next.run();
            }
        } finally {
            own.thread = null;
        }
    }
}
