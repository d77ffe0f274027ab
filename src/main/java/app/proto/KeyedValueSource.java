/*
 * Declares one lookup from a String key to an Object.
 */
package app.proto;

public interface KeyedValueSource {
    Object lookup(String key);
}
