/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class EuropiumEventEncoder extends EventEncoder {
    public static final EuropiumEventEncoder INSTANCE = new EuropiumEventEncoder();
}
