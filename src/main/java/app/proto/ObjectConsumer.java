/*
 * Single-method interface taking one object and returning nothing, usable as a lambda target.
 */
package app.proto;

public interface ObjectConsumer {

    void accept(Object value);
}
