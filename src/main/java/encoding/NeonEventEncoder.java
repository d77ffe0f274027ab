/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class NeonEventEncoder extends EventEncoder {
    public static final NeonEventEncoder INSTANCE = new NeonEventEncoder();
}
