/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class IndiumEventEncoder extends EventEncoder {
    public static final IndiumEventEncoder INSTANCE = new IndiumEventEncoder();
}
