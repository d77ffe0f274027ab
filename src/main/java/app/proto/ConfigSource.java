/*
 * Looks up a string value for a configuration key.
 */
package app.proto;

public interface ConfigSource {
    String get(String key);
}
