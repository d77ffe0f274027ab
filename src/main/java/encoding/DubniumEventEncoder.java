/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class DubniumEventEncoder extends EventEncoder {
    public static final DubniumEventEncoder INSTANCE = new DubniumEventEncoder();
}
