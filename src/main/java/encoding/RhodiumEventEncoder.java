/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class RhodiumEventEncoder extends EventEncoder {
    public static final RhodiumEventEncoder INSTANCE = new RhodiumEventEncoder();
}
