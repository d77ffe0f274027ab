/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class NiobiumEventEncoder extends EventEncoder {
    public static final NiobiumEventEncoder INSTANCE = new NiobiumEventEncoder();
}
