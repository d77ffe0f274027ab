package app.proto;

import javax.annotation.concurrent.Immutable;

@Immutable
public abstract class Config {

  public static ConfigBuilder builder() {
    ConfigBuilder builder = new ConfigBuilder();
    builder.initBits = 1;
    return builder;
  }

  public abstract Instant start();

  public abstract Instant end();

  public abstract String name();

  public abstract boolean enabled();
}
