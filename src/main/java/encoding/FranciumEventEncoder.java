/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class FranciumEventEncoder extends EventEncoder {
    public static final FranciumEventEncoder INSTANCE = new FranciumEventEncoder();
}
