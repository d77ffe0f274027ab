/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class PlutoniumEventEncoder extends EventEncoder {
    public static final PlutoniumEventEncoder INSTANCE = new PlutoniumEventEncoder();
}
