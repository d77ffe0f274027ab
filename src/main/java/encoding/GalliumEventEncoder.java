/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class GalliumEventEncoder extends EventEncoder {
    public static final GalliumEventEncoder INSTANCE = new GalliumEventEncoder();
}
