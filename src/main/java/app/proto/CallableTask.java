package app.proto;

import java.util.Objects;
import java.util.concurrent.Callable;

/** Runs a {@link Callable} as an {@link InterruptibleTask} and reports the outcome to its owner. */
public final class CallableTask extends InterruptibleTask {
      public final Callable callable;
  public final TrustedFutureTask owner;

  public CallableTask(TrustedFutureTask owner, Callable callable) {
    this.owner = owner;
    this.callable = Objects.requireNonNull(callable);
  }

  @Override
  public final Object runInterruptibly() throws Exception {
    return callable.call();
  }

  @Override
  public final String toPendingString() {
    return callable.toString();
  }

  @Override
  public final void afterRanInterruptiblyFailure(Throwable error) {
    owner.setException(error);
  }

  @Override
  public final void afterRanInterruptiblySuccess(Object result) {
    owner.set(result);
  }

  @Override
  public final boolean isDone() {
    return owner.isDone();
  }
}
