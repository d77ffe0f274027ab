/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class RubidiumEventEncoder extends EventEncoder {
    public static final RubidiumEventEncoder INSTANCE = new RubidiumEventEncoder();
}
