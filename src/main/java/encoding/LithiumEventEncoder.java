/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class LithiumEventEncoder extends EventEncoder {
    public static final LithiumEventEncoder INSTANCE = new LithiumEventEncoder();
}
