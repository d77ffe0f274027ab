/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class TechnetiumEventEncoder extends EventEncoder {
    public static final TechnetiumEventEncoder INSTANCE = new TechnetiumEventEncoder();
}
