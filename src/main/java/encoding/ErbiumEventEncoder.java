/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class ErbiumEventEncoder extends EventEncoder {
    public static final ErbiumEventEncoder INSTANCE = new ErbiumEventEncoder();
}
