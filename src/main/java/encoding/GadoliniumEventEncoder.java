/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class GadoliniumEventEncoder extends EventEncoder {
    public static final GadoliniumEventEncoder INSTANCE = new GadoliniumEventEncoder();
}
