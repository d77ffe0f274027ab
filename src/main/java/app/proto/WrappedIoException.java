/*
 * An IOException that only carries a cause, plus a NO_FLAGS constant set to 0 in a static block.
 */
package app.proto;

import java.io.IOException;

public final class WrappedIoException extends IOException {
  public static final int NO_FLAGS;

  public WrappedIoException(Throwable e) {
    super(e);
  }

  static {
    NO_FLAGS = 0;
  }
}
