package app.proto;

import java.util.concurrent.Callable;

/** A future that runs its callable when it is run itself, and completes with its outcome. */
public class TrustedFutureTask extends AbstractTaskFuture implements Runnable {
    private final CallableTask task;

    public TrustedFutureTask(Callable callable) {
        this.task = new CallableTask(this, callable);
    }

    @Override
    public void run() {
        task.run();
    }
}
