/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class GermaniumEventEncoder extends EventEncoder {
    public static final GermaniumEventEncoder INSTANCE = new GermaniumEventEncoder();
}
