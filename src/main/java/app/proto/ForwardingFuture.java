/*
 * A Future that hands every call to a delegate. Each method casts this to
 * ForwardingListenableFuture to reach its delegate field, so any instance must be of that type or
 * the calls throw ClassCastException. Only cancel can be overridden, since the other methods are
 * final.
 */
package app.proto;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ForwardingFuture implements Future {
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return ((ForwardingListenableFuture) this).delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return ((ForwardingListenableFuture) this).delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return ((ForwardingListenableFuture) this).delegate.isDone();
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        return ((ForwardingListenableFuture) this).delegate.get();
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return ((ForwardingListenableFuture) this).delegate.get(timeout, unit);
    }

    @Override
    public final String toString() {
        return ((ForwardingListenableFuture) this).delegate.toString();
    }
}
