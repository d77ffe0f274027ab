/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class BohriumEventEncoder extends EventEncoder {
    public static final BohriumEventEncoder INSTANCE = new BohriumEventEncoder();
}
