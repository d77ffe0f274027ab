/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class LanthanumEventEncoder extends EventEncoder {
    public static final LanthanumEventEncoder INSTANCE = new LanthanumEventEncoder();
}
