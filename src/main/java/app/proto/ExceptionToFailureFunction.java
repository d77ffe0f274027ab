/*
 * Stateless function shared through INSTANCE that returns an OperationResult with success false,
 * no value and the given exception.
 */
package app.proto;

// Wraps an exception in an unsuccessful Outcome.
public final class ExceptionToFailureFunction implements Function {
  public static final ExceptionToFailureFunction INSTANCE =
      new ExceptionToFailureFunction();

  @Override
  public final java.lang.Object apply(java.lang.Object e) {
    // A non-Exception argument throws ClassCastException.
    return new OperationResult(false, null, ((java.lang.Exception) e));
  }
}
