/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class CeriumEventEncoder extends EventEncoder {
    public static final CeriumEventEncoder INSTANCE = new CeriumEventEncoder();
}
