/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class VanadiumEventEncoder extends EventEncoder {
    public static final VanadiumEventEncoder INSTANCE = new VanadiumEventEncoder();
}
