/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class NeptuniumEventEncoder extends EventEncoder {
    public static final NeptuniumEventEncoder INSTANCE = new NeptuniumEventEncoder();
}
