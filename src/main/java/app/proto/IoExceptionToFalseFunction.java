/*
 * Shared function that maps its IOException argument to Boolean.FALSE, discarding the exception.
 */
package app.proto;

import java.io.IOException;

public final class IoExceptionToFalseFunction implements Function {
  public static final IoExceptionToFalseFunction INSTANCE =
      new IoExceptionToFalseFunction();

  @Override
  public final java.lang.Object apply(java.lang.Object ioException) {
    // The cast throws ClassCastException for any argument that is not an IOException.
    IOException e = (IOException) ioException;
    return Boolean.FALSE;
  }
}
