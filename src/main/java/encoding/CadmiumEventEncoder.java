/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class CadmiumEventEncoder extends EventEncoder {
    public static final CadmiumEventEncoder INSTANCE = new CadmiumEventEncoder();
}
