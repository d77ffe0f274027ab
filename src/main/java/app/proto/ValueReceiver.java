/*
 * Callback contract that accepts one value of any type.
 */
package app.proto;

public interface ValueReceiver {
    void receive(Object value);
}
