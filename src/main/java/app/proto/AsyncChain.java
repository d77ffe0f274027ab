/*
 * Runs Loader calls one after another, so each starts only after the previously enqueued one has
 * finished. The state reference holds the future at the end of the chain. Each enqueue swaps in a
 * fresh PendingSentinel and hangs the new task off whatever was there before. Each task runs
 * through a TaskNonReentrantExecutor that wraps the caller's executor. Callers receive a wrapper
 * whose cancellation does not reach the task itself.
 */
package app.proto;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class AsyncChain {
    /**
     * Starts as an already-finished future, so the first enqueue can run its loader as soon as the
     * executor allows.
     */
    public final AtomicReference state = new AtomicReference(ImmediateFuture.NULL);
    public ThreadConfinedTaskQueue tail = new ThreadConfinedTaskQueue();

    /**
     * Concurrent callers are ordered by the atomic swap below, not by a lock.
     */
    public final ListenableFuture enqueue(Loader loader, Executor executor) {
        Objects.requireNonNull(executor);
        TaskNonReentrantExecutor taskExecutor = new TaskNonReentrantExecutor(executor, this);
        TaskCallable taskCallable = new TaskCallable(taskExecutor, loader, 1);
        PendingSentinel pending = new PendingSentinel();
        // The swap is atomic, so two callers racing here each get a different predecessor and
        // neither task is skipped or run out of turn.
        ListenableFuture previous = (ListenableFuture) this.state.getAndSet(pending);
        TrustedListenableFutureTask taskFuture = new TrustedListenableFutureTask(taskCallable);
        // The task is submitted only when the predecessor completes, whether it succeeded, failed
        // or was cancelled.
        previous.addListener(taskFuture, taskExecutor);
        // Cancelling the returned future leaves taskFuture running, so a caller cannot break the
        // chain for tasks queued after it.
        ListenableFuture outputFuture = CommonUtils.nonCancellationPropagating(taskFuture);
        CleanupRunnable listener = new CleanupRunnable(taskFuture, pending, previous, outputFuture, taskExecutor, 0);
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        // The same cleanup listener goes on both the output future and the task future. It uses
        // the direct executor, so it runs on the thread that completes each one.
        outputFuture.addListener(listener, directExecutor);
        taskFuture.addListener(listener, directExecutor);
        return outputFuture;
    }
}
