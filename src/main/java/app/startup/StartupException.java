/*
 * Unchecked exception that StartupManager throws to wrap failures in discovering or creating
 * startup components.
 */
package app.startup;

public class StartupException extends RuntimeException {

  public StartupException(Throwable cause) {
    super(cause);
  }

  public StartupException() {
    super("Did not consume the entire document.");
  }

  public StartupException(String message) {
    super(message);
  }

  public StartupException(String message, Throwable cause) {
    super(message, cause);
  }
}
