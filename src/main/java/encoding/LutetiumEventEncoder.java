/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class LutetiumEventEncoder extends EventEncoder {
    public static final LutetiumEventEncoder INSTANCE = new LutetiumEventEncoder();
}
