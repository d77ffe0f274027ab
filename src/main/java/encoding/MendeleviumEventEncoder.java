/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class MendeleviumEventEncoder extends EventEncoder {
    public static final MendeleviumEventEncoder INSTANCE = new MendeleviumEventEncoder();
}
