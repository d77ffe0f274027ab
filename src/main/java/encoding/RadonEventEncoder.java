/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class RadonEventEncoder extends EventEncoder {
    public static final RadonEventEncoder INSTANCE = new RadonEventEncoder();
}
