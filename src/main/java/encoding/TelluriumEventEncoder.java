/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class TelluriumEventEncoder extends EventEncoder {
    public static final TelluriumEventEncoder INSTANCE = new TelluriumEventEncoder();
}
