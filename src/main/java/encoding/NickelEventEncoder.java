/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class NickelEventEncoder extends EventEncoder {
    public static final NickelEventEncoder INSTANCE = new NickelEventEncoder();
}
