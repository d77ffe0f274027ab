/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class CarbonEventEncoder extends EventEncoder {
    public static final CarbonEventEncoder INSTANCE = new CarbonEventEncoder();
}
