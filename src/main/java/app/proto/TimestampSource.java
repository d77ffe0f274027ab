package app.proto;

public interface TimestampSource {

  public long timestampMicros();

  default long now() {
    return timestampMicros();
  }
}
