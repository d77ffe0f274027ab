/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class RheniumEventEncoder extends EventEncoder {
    public static final RheniumEventEncoder INSTANCE = new RheniumEventEncoder();
}
