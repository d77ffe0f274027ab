/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class AmericiumEventEncoder extends EventEncoder {
    public static final AmericiumEventEncoder INSTANCE = new AmericiumEventEncoder();
}
