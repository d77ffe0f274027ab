package app.proto;

import java.io.IOException;

// Transform whose function is itself asynchronous: it returns a future.
public final class AsyncFunctionTransform extends h7 {

  public AsyncFunctionTransform(
      q8 inputFuture, o7 function) {
    super(inputFuture, function);
  }

  // Applies the function to the input and checks that it returned a future.
  @Override
  public final Object s(
      Object function, Object input)
      throws FailureException, InternalFailureException,
          ServiceFailureException, DownloadException, IOException {
    q8 appliedFuture =
        ((o7) function).a(input);
    s2_2.y(
        appliedFuture,
        "AsyncFunction.apply returned null instead of a Future. Did you mean to return"
            + " immediateFuture(null)? %s",
        function);
    return appliedFuture;
  }

  @Override
  public final void t(Object value) {
    h((q8) value);
  }
}
