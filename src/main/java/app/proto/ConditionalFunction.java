/*
 * Passes the stored input and the previous stage's result, cast to Input, to target.transform and
 * returns the resulting future.
 */
package app.proto;

public final class ConditionalFunction implements Function2
{
  public final int switchIndex;
  public final Transformer target;
  public final Input input;

  public ConditionalFunction(
    Transformer target, Input input, int switchIndex) {
    this.switchIndex = switchIndex;
    this.target = target;
    this.input = input;
  }

  @Override
  public final ListenableFuture apply(Object result) {
    ListenableFuture future;
    // Every switchIndex value, including 0, makes the same transform call.
    switch (switchIndex) {
      case 0:
        future = target.transform(input, (Input)result);
        break;
      default:
        future = target.transform(input, (Input)result);
    }

    return future;
  }
}
