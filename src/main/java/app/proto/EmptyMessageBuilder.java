package app.proto;

public final class EmptyMessageBuilder extends bn {
  public EmptyMessageBuilder() {
    super(EmptyMessage.getDefaultInstance());
  }

  public EmptyMessageBuilder(p1_2 unused) {
    super(EmptyMessage.getDefaultInstance());
  }
}
