/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class NobeliumEventEncoder extends EventEncoder {
    public static final NobeliumEventEncoder INSTANCE = new NobeliumEventEncoder();
}
