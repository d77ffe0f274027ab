/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class BoronEventEncoder extends EventEncoder {
    public static final BoronEventEncoder INSTANCE = new BoronEventEncoder();
}
