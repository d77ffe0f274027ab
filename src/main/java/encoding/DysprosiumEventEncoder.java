/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class DysprosiumEventEncoder extends EventEncoder {
    public static final DysprosiumEventEncoder INSTANCE = new DysprosiumEventEncoder();
}
