/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class NeodymiumEventEncoder extends EventEncoder {
    public static final NeodymiumEventEncoder INSTANCE = new NeodymiumEventEncoder();
}
