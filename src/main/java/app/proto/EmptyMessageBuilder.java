/*
 * Builder seeded with EmptyMessage's default instance; the second constructor ignores its argument
 * and behaves like the first.
 */
package app.proto;

public final class EmptyMessageBuilder extends Builder {
  public EmptyMessageBuilder() {
    super(EmptyMessage.getDefaultInstance());
  }

  public EmptyMessageBuilder(Object unused) {
    super(EmptyMessage.getDefaultInstance());
  }
}
