/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class TitaniumEventEncoder extends EventEncoder {
    public static final TitaniumEventEncoder INSTANCE = new TitaniumEventEncoder();
}
