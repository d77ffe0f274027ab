package app.proto;

import java.util.concurrent.Executor;

/** Hands tasks whose delay has passed to the executor that runs them. */
public class DelayedExecutor {
    public final Executor executor;

    public DelayedExecutor(Executor executor) {
        this.executor = executor;
    }

    public static void runTask(DelayedExecutor delayedExecutor, PendingTask task) {
        delayedExecutor.executor.execute(task);
    }
}
