/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class ChromiumEventEncoder extends EventEncoder {
    public static final ChromiumEventEncoder INSTANCE = new ChromiumEventEncoder();
}
