/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class AstatineEventEncoder extends EventEncoder {
    public static final AstatineEventEncoder INSTANCE = new AstatineEventEncoder();
}
