package app.proto;

import java.util.concurrent.Executor;

public class ForwardingListenableFuture extends e8
    implements q8 {
  public final q8 delegate;

  public ForwardingListenableFuture(q8 delegate) {
    this.delegate = delegate;
  }

  @Override
  public final void a(Runnable runnable, Executor executor) {
    this.delegate.a(runnable, executor);
  }
}
