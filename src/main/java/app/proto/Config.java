/*
 * Abstract immutable setting with a name, a start and end Instant, and an enabled flag supplied by
 * subclasses. Account and variant id default to absent, the group name falls back to name(), and
 * zip directories are not preserved unless a subclass overrides it.
 */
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

  public Optional getAccountOptional() {
    return AbsentOptional.INSTANCE;
  }

  public Optional getVariantIdOptional() {
    return AbsentOptional.INSTANCE;
  }

  public String getGroupName() {
    return name();
  }

  public boolean isPreserveZipDirectories() {
    return false;
  }
}
