/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class ProtactiniumEventEncoder extends EventEncoder {
    public static final ProtactiniumEventEncoder INSTANCE = new ProtactiniumEventEncoder();
}
