/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class LawrenciumEventEncoder extends EventEncoder {
    public static final LawrenciumEventEncoder INSTANCE = new LawrenciumEventEncoder();
}
