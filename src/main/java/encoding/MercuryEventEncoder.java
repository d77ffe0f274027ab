/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class MercuryEventEncoder extends EventEncoder {
    public static final MercuryEventEncoder INSTANCE = new MercuryEventEncoder();
}
