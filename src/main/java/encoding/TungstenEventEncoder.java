/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class TungstenEventEncoder extends EventEncoder {
    public static final TungstenEventEncoder INSTANCE = new TungstenEventEncoder();
}
