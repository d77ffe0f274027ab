/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class SulfurEventEncoder extends EventEncoder {
    public static final SulfurEventEncoder INSTANCE = new SulfurEventEncoder();
}
