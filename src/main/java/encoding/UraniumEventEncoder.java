/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class UraniumEventEncoder extends EventEncoder {
    public static final UraniumEventEncoder INSTANCE = new UraniumEventEncoder();
}
