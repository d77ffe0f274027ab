/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class FermiumEventEncoder extends EventEncoder {
    public static final FermiumEventEncoder INSTANCE = new FermiumEventEncoder();
}
