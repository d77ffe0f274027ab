/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class CaliforniumEventEncoder extends EventEncoder {
    public static final CaliforniumEventEncoder INSTANCE = new CaliforniumEventEncoder();
}
