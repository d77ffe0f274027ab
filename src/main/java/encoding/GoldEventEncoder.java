/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class GoldEventEncoder extends EventEncoder {
    public static final GoldEventEncoder INSTANCE = new GoldEventEncoder();
}
