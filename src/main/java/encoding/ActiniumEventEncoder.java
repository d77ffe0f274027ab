/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class ActiniumEventEncoder extends EventEncoder {
    public static final ActiniumEventEncoder INSTANCE = new ActiniumEventEncoder();
}
