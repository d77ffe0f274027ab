/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class RadiumEventEncoder extends EventEncoder {
    public static final RadiumEventEncoder INSTANCE = new RadiumEventEncoder();
}
