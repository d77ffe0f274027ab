/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class BismuthEventEncoder extends EventEncoder {
    public static final BismuthEventEncoder INSTANCE = new BismuthEventEncoder();
}
