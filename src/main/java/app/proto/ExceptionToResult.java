/*
 * Converts an exception into an OperationResult that carries false, null and that exception.
 */
package app.proto;

public final class ExceptionToResult implements Function {
  public static final ExceptionToResult INSTANCE = new ExceptionToResult();

  @Override
  public final Object apply(Object o) {
    Exception exception = (Exception) o;
    return new OperationResult(false, null, exception);
  }
}
