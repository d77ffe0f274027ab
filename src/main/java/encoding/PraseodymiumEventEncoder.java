/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class PraseodymiumEventEncoder extends EventEncoder {
    public static final PraseodymiumEventEncoder INSTANCE = new PraseodymiumEventEncoder();
}
