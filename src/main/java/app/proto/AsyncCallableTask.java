/*
 * Task that gets a future from an asynchronous loader and hands that future to the aggregate
 * future it belongs to, instead of a plain value. CallableTask runs call() on the given executor
 * and passes the result to setValue().
 */
package app.proto;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class AsyncCallableTask extends CallableTask {
    public final  Loader callable;
    public final  AggregateFuture delegate;

   public AsyncCallableTask(AggregateFuture aggregateFuture, Loader callable, Executor executor) {
        super(aggregateFuture, executor);
        this.delegate = aggregateFuture;
        Objects.requireNonNull(callable);
        this.callable = callable;
    }

    @Override
    public final Object call() throws InvalidProtocolBufferException {
        // A null future is rejected with a message naming the callable rather than being passed
        // on.
        ListenableFuture future = this.callable.load();
        Preconditions.checkNotNull(future, "AsyncCallable.call returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", this.callable);
        return future;
    }

    @Override
    public final String pendingTaskString() {
        // Describes the pending work by the callable's own string form.
        return this.callable.toString();
    }


    @Override
    public final void setValue(Object obj) {
        ListenableFuture future = (ListenableFuture) obj;
        // The aggregate takes its result from the returned future once that future completes.
        this.delegate.setFuture(future);
    }
}
