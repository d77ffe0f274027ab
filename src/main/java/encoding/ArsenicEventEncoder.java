/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class ArsenicEventEncoder extends EventEncoder {
    public static final ArsenicEventEncoder INSTANCE = new ArsenicEventEncoder();
}
