/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class CopperEventEncoder extends EventEncoder {
    public static final CopperEventEncoder INSTANCE = new CopperEventEncoder();
}
