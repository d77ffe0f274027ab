/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class TinEventEncoder extends EventEncoder {
    public static final TinEventEncoder INSTANCE = new TinEventEncoder();
}
