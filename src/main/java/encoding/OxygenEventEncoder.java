/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class OxygenEventEncoder extends EventEncoder {
    public static final OxygenEventEncoder INSTANCE = new OxygenEventEncoder();
}
