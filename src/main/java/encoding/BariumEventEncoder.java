/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class BariumEventEncoder extends EventEncoder {
    public static final BariumEventEncoder INSTANCE = new BariumEventEncoder();
}
