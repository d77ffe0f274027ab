/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class HolmiumEventEncoder extends EventEncoder {
    public static final HolmiumEventEncoder INSTANCE = new HolmiumEventEncoder();
}
