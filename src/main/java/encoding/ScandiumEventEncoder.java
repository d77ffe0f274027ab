/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class ScandiumEventEncoder extends EventEncoder {
    public static final ScandiumEventEncoder INSTANCE = new ScandiumEventEncoder();
}
