/*
 * Runs one of two completion steps chosen by mode, and casts its five Object fields to different
 * types in each. Mode 0 passes a finished task into a settable result, or cancels the task when
 * the pending future was cancelled before it ran. Every other mode initializes a lazy resource if
 * needed, runs a callable and reports the outcome to a completion source. It checks the cancel
 * token before, between and after these steps, so a cancelled run ends by cancelling the cancel
 * source instead of setting a result.
 */
package app.proto;

import cancellation.CancelSource;
import errors.ProcessingException;
import java.util.Objects;
import java.util.concurrent.Callable;
import model.LazyResource;
import tasks.CancelToken;
import tasks.CompletionSource;

public final class TaskRunnable implements Runnable {
    public final int mode;
    public final Object worker;
    public final Object completer;
    public final Object taskFuture;
    public final Object future;
    public final Object taskFutureComplete;

    public TaskRunnable(Object worker, Object completer, Object taskFuture, Object future, Object taskFutureComplete, int mode) {
        this.mode = mode;
        this.worker = worker;
        this.completer = completer;
        this.taskFuture = taskFuture;
        this.future = future;
        this.taskFutureComplete = taskFutureComplete;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ListenableTask task = (ListenableTask) this.worker;
                SettableResult output = (SettableResult) this.completer;
                AsyncResult source = (AsyncResult) this.taskFuture;
                AsyncResult pending = (AsyncResult) this.future;
                RunStateRef runState = (RunStateRef) this.taskFutureComplete;
                if (task.isDone()) {
                    output.setFuture(source);
                } else if (pending.isCancelled() && runState.compareAndSet(RunState.NOT_RUN, RunState.CANCELLED)) {
                    task.cancel(false);
                }
                return;
            }
            default: {
                LazyResource resource = (LazyResource) this.worker;
                CancelToken token = (CancelToken) this.completer;
                CancelSource cancelSource = (CancelSource) this.taskFuture;
                Callable callable = (Callable) this.future;
                CompletionSource completion = (CompletionSource) this.taskFutureComplete;
                Objects.requireNonNull(resource);
                if (!token.isCancelled()) {
                    try {
                        Object result;
                        try {
                            // Initialize the resource once before the first task runs
                            if (!resource.initialized.get()) {
                                // The flag is set only after initialize returns, so a failed
                                // initialization is tried again on the next run.
                                resource.initialize();
                                resource.initialized.set(true);
                            }
                            if (token.isCancelled()) {
                                cancelSource.cancel();
                                return;
                            }
                            result = callable.call();
                        } catch (RuntimeException e) {
                            throw new ProcessingException("Internal error has occurred when executing ML Kit tasks", 13, e);
                        }
                        if (token.isCancelled()) {
                            cancelSource.cancel();
                            return;
                        }
                        completion.task.setResult(result);
                        return;
                    } catch (Exception e) {
                        // If cancellation was requested in the meantime, the exception is dropped
                        // and control falls through to cancelSource.cancel below.
                        if (!token.isCancelled()) {
                            completion.task.setException(e);
                            return;
                        }
                    }
                }
                cancelSource.cancel();
                return;
            }
        }
    }
}
