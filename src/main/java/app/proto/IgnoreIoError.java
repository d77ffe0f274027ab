/*
 * Shared Function that ignores its input and always returns Boolean.FALSE.
 */
package app.proto;

public final class IgnoreIoError implements Function
{
  public static final IgnoreIoError INSTANCE = new IgnoreIoError();

  @Override
  public final Object apply(Object input) {
    return Boolean.FALSE;
  }
}
