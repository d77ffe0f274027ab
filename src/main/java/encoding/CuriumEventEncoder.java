/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class CuriumEventEncoder extends EventEncoder {
    public static final CuriumEventEncoder INSTANCE = new CuriumEventEncoder();
}
