package app.proto;

/**
 * Listens to a chain's task and its output: once the task is done, the chain's slot follows the
 * previous task's future; if the output is cancelled before the task started, the task is cancelled.
 */
public final class CleanupRunnable implements Runnable {
    public final ListenableFuture taskFuture;
    public final AbstractFuture pending;
    public final ListenableFuture previous;
    public final ListenableFuture outputFuture;
    public final RunStateRef runState;
    public final int mode;

    public CleanupRunnable(ListenableFuture taskFuture, AbstractFuture pending, ListenableFuture previous,
            ListenableFuture outputFuture, RunStateRef runState, int mode) {
        this.taskFuture = taskFuture;
        this.pending = pending;
        this.previous = previous;
        this.outputFuture = outputFuture;
        this.runState = runState;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (taskFuture.isDone()) {
            pending.setFuture(previous);
        } else if (outputFuture.isCancelled() && runState.trySetCancelled()) {
            taskFuture.cancel(false);
        }
    }
}
