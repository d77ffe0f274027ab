/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class TantalumEventEncoder extends EventEncoder {
    public static final TantalumEventEncoder INSTANCE = new TantalumEventEncoder();
}
