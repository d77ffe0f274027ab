/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class PromethiumEventEncoder extends EventEncoder {
    public static final PromethiumEventEncoder INSTANCE = new PromethiumEventEncoder();
}
