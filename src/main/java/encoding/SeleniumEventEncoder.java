/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class SeleniumEventEncoder extends EventEncoder {
    public static final SeleniumEventEncoder INSTANCE = new SeleniumEventEncoder();
}
