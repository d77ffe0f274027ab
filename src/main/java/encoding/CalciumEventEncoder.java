/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class CalciumEventEncoder extends EventEncoder {
    public static final CalciumEventEncoder INSTANCE = new CalciumEventEncoder();
}
