/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class IronEventEncoder extends EventEncoder {
    public static final IronEventEncoder INSTANCE = new IronEventEncoder();
}
