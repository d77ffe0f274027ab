/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class FluorineEventEncoder extends EventEncoder {
    public static final FluorineEventEncoder INSTANCE = new FluorineEventEncoder();
}
