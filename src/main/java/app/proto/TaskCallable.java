package app.proto;

/** Loads a chain's task only if it was not cancelled before its turn came; a cancelled task gives a cancelled future. */
public final class TaskCallable implements Loader {
    public final TaskNonReentrantExecutor executor;
    public final Loader loader;
    public final int mode;

    public TaskCallable(TaskNonReentrantExecutor executor, Loader loader, int mode) {
        this.executor = executor;
        this.loader = loader;
        this.mode = mode;
    }

    @Override
    public ListenableFuture load() throws InvalidProtocolBufferException {
        if (!executor.trySetStarted()) {
            PendingSentinel cancelled = new PendingSentinel();
            cancelled.cancel(false);
            return cancelled;
        }
        return loader.load();
    }

    @Override
    public String toString() {
        return loader.toString();
    }
}
