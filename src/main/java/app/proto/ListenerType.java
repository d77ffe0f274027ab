/*
 * Empty interface; implementing it adds no methods to a class.
 */
package app.proto;

public interface ListenerType {
}
