/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class RutherfordiumEventEncoder extends EventEncoder {
    public static final RutherfordiumEventEncoder INSTANCE = new RutherfordiumEventEncoder();
}
