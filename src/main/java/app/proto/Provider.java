/*
 * Supplies an object each time get is called.
 */
package app.proto;

public interface Provider {
    Object get();
}
