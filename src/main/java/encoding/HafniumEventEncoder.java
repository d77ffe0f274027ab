/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class HafniumEventEncoder extends EventEncoder {
    public static final HafniumEventEncoder INSTANCE = new HafniumEventEncoder();
}
