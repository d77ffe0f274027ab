/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class HeliumEventEncoder extends EventEncoder {
    public static final HeliumEventEncoder INSTANCE = new HeliumEventEncoder();
}
