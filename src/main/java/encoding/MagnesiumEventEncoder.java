/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class MagnesiumEventEncoder extends EventEncoder {
    public static final MagnesiumEventEncoder INSTANCE = new MagnesiumEventEncoder();
}
