package app.proto;

// Wraps an exception in an unsuccessful Outcome.
public final class ExceptionToFailureFunction implements k2_2 {
  public static final ExceptionToFailureFunction INSTANCE =
      new ExceptionToFailureFunction();

  @Override
  public final java.lang.Object a(java.lang.Object e) {
    return new Outcome(false, null, ((java.lang.Exception) e));
  }
}
