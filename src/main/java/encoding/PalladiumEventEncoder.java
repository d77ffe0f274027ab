/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class PalladiumEventEncoder extends EventEncoder {
    public static final PalladiumEventEncoder INSTANCE = new PalladiumEventEncoder();
}
