/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class CobaltEventEncoder extends EventEncoder {
    public static final CobaltEventEncoder INSTANCE = new CobaltEventEncoder();
}
