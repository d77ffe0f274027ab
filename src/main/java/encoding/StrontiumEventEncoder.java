/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class StrontiumEventEncoder extends EventEncoder {
    public static final StrontiumEventEncoder INSTANCE = new StrontiumEventEncoder();
}
