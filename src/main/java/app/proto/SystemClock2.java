/*
 * TimestampSource backed by System.currentTimeMillis; the constructor ignores its argument.
 */
package app.proto;

public final class SystemClock2 implements TimestampSource {
  @Override
  public final long currentTimeMillis() {
    return System.currentTimeMillis();
  }

  public SystemClock2(Placeholder placeholder) {}
}
