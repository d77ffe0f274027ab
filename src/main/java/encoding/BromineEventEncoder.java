/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class BromineEventEncoder extends EventEncoder {
    public static final BromineEventEncoder INSTANCE = new BromineEventEncoder();
}
