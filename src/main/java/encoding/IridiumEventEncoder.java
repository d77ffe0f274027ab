/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class IridiumEventEncoder extends EventEncoder {
    public static final IridiumEventEncoder INSTANCE = new IridiumEventEncoder();
}
