/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class KryptonEventEncoder extends EventEncoder {
    public static final KryptonEventEncoder INSTANCE = new KryptonEventEncoder();
}
