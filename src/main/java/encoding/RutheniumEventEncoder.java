/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class RutheniumEventEncoder extends EventEncoder {
    public static final RutheniumEventEncoder INSTANCE = new RutheniumEventEncoder();
}
