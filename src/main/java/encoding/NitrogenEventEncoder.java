/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class NitrogenEventEncoder extends EventEncoder {
    public static final NitrogenEventEncoder INSTANCE = new NitrogenEventEncoder();
}
