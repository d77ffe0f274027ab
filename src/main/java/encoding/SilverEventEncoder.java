/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class SilverEventEncoder extends EventEncoder {
    public static final SilverEventEncoder INSTANCE = new SilverEventEncoder();
}
