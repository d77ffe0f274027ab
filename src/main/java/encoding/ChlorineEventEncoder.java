/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class ChlorineEventEncoder extends EventEncoder {
    public static final ChlorineEventEncoder INSTANCE = new ChlorineEventEncoder();
}
