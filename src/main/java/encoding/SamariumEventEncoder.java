/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class SamariumEventEncoder extends EventEncoder {
    public static final SamariumEventEncoder INSTANCE = new SamariumEventEncoder();
}
