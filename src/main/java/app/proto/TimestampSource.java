package app.proto;

public interface TimestampSource {

  public long timestampMicros();
}
