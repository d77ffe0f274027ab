/*
 * Adapts a Callable to the interruptible-task callbacks: runInterruptibly invokes the callable,
 * and the success or failure callback writes the value or exception into a target future. That
 * target is the owner when one was given, otherwise the future passed to the superclass, and
 * isDone reports on the same target.
 */
package app.proto;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Runs a {@link Callable} as an {@link InterruptibleTask} and reports the outcome to its owner. */
public class CallableTask extends CombinedTask {
      public final Callable callable;
  public final TrustedFutureTask owner;

  public CallableTask(TrustedFutureTask owner, Callable callable) {
    this.owner = owner;
    this.callable = Objects.requireNonNull(callable);
  }

  public CallableTask(AbstractFuture future, Callable callable, Executor executor) {
    super(future, executor);
    this.owner = null;
    this.callable = Objects.requireNonNull(callable);
  }

  /**
   * Leaves callable null, so call and pendingTaskString work only when a subclass overrides them.
   */
  public CallableTask(AbstractFuture future, Executor executor) {
    super(future, executor);
    this.owner = null;
    this.callable = null;
  }

  /**
   * Owner wins when present; only the first constructor sets it.
   */
  private AbstractFuture result() {
    return owner != null ? owner : future;
  }

  @Override
  public Object call() throws Exception {
    return callable.call();
  }

  @Override
  public String pendingTaskString() {
    return callable.toString();
  }

  @Override
  public void setValue(Object value) {
    result().set(value);
  }

  @Override
  public final Object runInterruptibly() throws Exception {
    return call();
  }

  @Override
  public final String toPendingString() {
    return pendingTaskString();
  }

  @Override
  public final void afterRanInterruptiblyFailure(Throwable error) {
    result().setException(error);
  }

  @Override
  public final void afterRanInterruptiblySuccess(Object result) {
    setValue(result);
  }

  @Override
  public final boolean isDone() {
    return result().isDone();
  }
}
