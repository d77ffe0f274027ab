/*
 * Contract offering two ways to obtain a value: get and provide.
 */
package app.proto;

public interface ValueSource {
    Object get();

    Object provide();
}
