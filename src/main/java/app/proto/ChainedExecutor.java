/*
 * Runs an async callable after the delegate chain's fetch: the fetched future goes through
 * Util.nonCancellationPropagating, then a TaskCallback holding this executor, the callable and the
 * caller's executor is chained onto it on the direct executor.
 */
package app.proto;

import java.util.concurrent.Executor;

public final class ChainedExecutor implements AsyncAction {
  public final TaskChain delegate;

  public ChainedExecutor(TaskChain delegate) {
    this.delegate = delegate;
  }

  @Override
  public final ListenableFuture execute(Function2 asyncCallable, Executor executor) {
    ListenableFuture fetchChainFuture = delegate.fetcher.fetch();
    ListenableFuture noCancel = Util.nonCancellationPropagating(fetchChainFuture);
    Executor directExecutor = DirectExecutor.INSTANCE;
    return Util.transformAsync(
        noCancel,
        ThreadTrackingWrappers.wrapWithCallback(new TaskCallback(this, asyncCallable, executor, 0)),
        directExecutor);
  }
}
