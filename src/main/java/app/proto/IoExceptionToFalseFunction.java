package app.proto;

import java.io.IOException;

public final class IoExceptionToFalseFunction implements k2_2 {
  public static final IoExceptionToFalseFunction INSTANCE =
      new IoExceptionToFalseFunction();

  @Override
  public final java.lang.Object a(java.lang.Object ioException) {
    IOException e = (IOException) ioException;
    return Boolean.FALSE;
  }
}
