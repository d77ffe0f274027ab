/*
 * Future wrapper that hands each addListener call, with its executor, straight to the wrapped
 * delegate.
 */
package app.proto;

import java.util.concurrent.Executor;

public class ForwardingListenableFuture extends ForwardingFuture
    implements ListenableFuture {
  public final ListenableFuture delegate;

  /**
   * The delegate is stored as given, without a null check.
   */
  public ForwardingListenableFuture(ListenableFuture delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void addListener(Runnable runnable, Executor executor) {
    this.delegate.addListener(runnable, executor);
  }
}
