/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class PlatinumEventEncoder extends EventEncoder {
    public static final PlatinumEventEncoder INSTANCE = new PlatinumEventEncoder();
}
