package app.proto;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/** A future that runs its callable when run, completing with its outcome. */
public class ListenableTask extends TrustedFutureTask implements RunnableFuture {
    public ListenableTask(Callable callable) {
        super(callable);
    }
}
