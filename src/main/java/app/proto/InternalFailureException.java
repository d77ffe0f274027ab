/*
 * A checked exception with no message and no cause.
 */
package app.proto;

public final class InternalFailureException extends Exception {
  public InternalFailureException() {
    super();
  }
}
