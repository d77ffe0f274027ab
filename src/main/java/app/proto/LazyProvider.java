/*
 * A Provider subinterface that declares no methods of its own.
 */
package app.proto;

public interface LazyProvider extends Provider {
}
