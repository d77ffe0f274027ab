/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class SodiumEventEncoder extends EventEncoder {
    public static final SodiumEventEncoder INSTANCE = new SodiumEventEncoder();
}
