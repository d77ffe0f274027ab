/*
 * A future that runs its callable when it is run and completes with the callable's value or its
 * exception.
 */
package app.proto;

import java.util.concurrent.Callable;

public final class TaskFuture extends AbstractFuture implements Runnable {
    public final Callable callable;

    public TaskFuture(Callable callable) {
        this.callable = callable;
    }

    @Override
    public final void run() {
        // The call is skipped if the future has already completed or been cancelled.
        if (isDone()) {
            return;
        }
        try {
            set(callable.call());
        } catch (Exception | Error e) {
            setException(e);
        }
    }
}
