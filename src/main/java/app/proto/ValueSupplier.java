/*
 * Supplier contract whose supply method defaults to calling get.
 */
package app.proto;

public interface ValueSupplier {
    Object get();

    default Object supply() {
        return get();
    }
}
