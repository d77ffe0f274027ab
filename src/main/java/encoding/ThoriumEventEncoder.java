/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class ThoriumEventEncoder extends EventEncoder {
    public static final ThoriumEventEncoder INSTANCE = new ThoriumEventEncoder();
}
