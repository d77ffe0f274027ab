/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class IodineEventEncoder extends EventEncoder {
    public static final IodineEventEncoder INSTANCE = new IodineEventEncoder();
}
