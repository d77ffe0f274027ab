/*
 * Supplies a value on demand through a single get call that takes no arguments.
 */
package app.proto;

public interface Supplier {
    Object get();
}
