/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class ThalliumEventEncoder extends EventEncoder {
    public static final ThalliumEventEncoder INSTANCE = new ThalliumEventEncoder();
}
