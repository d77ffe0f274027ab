/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class BerkeliumEventEncoder extends EventEncoder {
    public static final BerkeliumEventEncoder INSTANCE = new BerkeliumEventEncoder();
}
