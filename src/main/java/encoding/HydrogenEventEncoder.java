/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class HydrogenEventEncoder extends EventEncoder {
    public static final HydrogenEventEncoder INSTANCE = new HydrogenEventEncoder();
}
