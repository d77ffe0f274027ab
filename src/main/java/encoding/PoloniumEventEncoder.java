/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class PoloniumEventEncoder extends EventEncoder {
    public static final PoloniumEventEncoder INSTANCE = new PoloniumEventEncoder();
}
