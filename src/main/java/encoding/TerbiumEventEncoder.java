/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class TerbiumEventEncoder extends EventEncoder {
    public static final TerbiumEventEncoder INSTANCE = new TerbiumEventEncoder();
}
