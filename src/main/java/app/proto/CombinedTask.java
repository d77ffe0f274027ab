package app.proto;

import java.util.concurrent.Executor;

/** The task a combined future runs on its executor once its inputs are in; its outcome completes that future. */
public abstract class CombinedTask extends InterruptibleTask {
    public final AbstractFuture future;
    public final Executor executor;

    protected CombinedTask() {
        this(null, null);
    }

    protected CombinedTask(AbstractFuture future, Executor executor) {
        this.future = future;
        this.executor = executor;
    }

    public abstract Object call() throws Exception;

    public abstract String pendingTaskString();

    public abstract void setValue(Object value);
}
