/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class ThuliumEventEncoder extends EventEncoder {
    public static final ThuliumEventEncoder INSTANCE = new ThuliumEventEncoder();
}
