/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class BerylliumEventEncoder extends EventEncoder {
    public static final BerylliumEventEncoder INSTANCE = new BerylliumEventEncoder();
}
