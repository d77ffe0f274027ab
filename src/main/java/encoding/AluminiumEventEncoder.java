/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class AluminiumEventEncoder extends EventEncoder {
    public static final AluminiumEventEncoder INSTANCE = new AluminiumEventEncoder();
}
