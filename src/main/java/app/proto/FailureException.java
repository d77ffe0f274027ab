/*
 * Exception carrying a failure-info list, from which the constructor keeps every Throwable
 * element, in order, as an unmodifiable causes list; a null list yields no causes. Two static
 * helpers unwrap ExecutionException wrappers and render a cause chain as text.
 */
package app.proto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;


public final class FailureException extends Exception {
  public static final int FORMAT_VERSION = 0;
  public final ImmutableList failureInfo;
  public final List<Throwable> causes;

  /** Constructs a new exception with a message and failure info. */
  public FailureException(String message, Throwable cause, ImmutableList failureInfo) {
    super(message, cause);
    this.failureInfo = failureInfo;
    List<Throwable> found = new ArrayList<>();
    if (failureInfo != null) {
      for (Object item : failureInfo) {
        if (item instanceof Throwable) {
          found.add((Throwable) item);
        }
      }
    }
    this.causes = Collections.unmodifiableList(found);
  }

  /** Unwraps nested {@link ExecutionException}s that carry a cause. */
  public static Throwable rootCause(Throwable t) {
    Throwable cause = t.getCause();
    if (cause == null) {
      return t;
    }
    // Matches the exact class only, so subclasses of ExecutionException are returned as they are;
    // example: ExecutionException(ExecutionException(IOException)) yields the IOException.
    if (t.getClass().equals(ExecutionException.class)) {
      return rootCause(cause);
    }
    return t;
  }

  /** Formats a throwable and its causes, following at most five nested causes. */
  public static String formatChain(Throwable t, int maxDepth) {
    String name = t.getClass().getName();
    String message = t.getMessage();
    int len1 = name.length();
    // String.valueOf turns a null message into "null", so its length is still counted.
    int len2 = String.valueOf(message).length();
    StringBuilder sb = new StringBuilder(len1 + 2 + len2);
    String result = com.selrotra.emilia_alphabet.i_2.f(sb, name, ": ", message);

    Throwable cause = t.getCause();
    if (cause != null) {
      // Starting at depth 0, the top throwable and causes at depths 1 to 5 are rendered; a cause
      // below depth 5 is dropped.
      if (maxDepth >= 5) {
        result = result.concat("");
      } else {
        String nested = formatChain(cause, maxDepth + 1);
        // The 12 covers the newline plus "Caused by: ".
        int totalLen = result.length() + 12 + String.valueOf(nested).length();
        StringBuilder sb2 = new StringBuilder(totalLen);
        result = com.selrotra.emilia_alphabet.i_2.f(sb2, result, "\nCaused by: ", nested);
      }
    }
    return result;
  }
}
