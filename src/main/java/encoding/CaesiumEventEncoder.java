/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class CaesiumEventEncoder extends EventEncoder {
    public static final CaesiumEventEncoder INSTANCE = new CaesiumEventEncoder();
}
