/*
 * Supplies a time in milliseconds; now forwards to currentTimeMillis.
 */
package app.proto;

public interface TimestampSource {

  public long currentTimeMillis();

  default long now() {
    return currentTimeMillis();
  }
}
