/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class AntimonyEventEncoder extends EventEncoder {
    public static final AntimonyEventEncoder INSTANCE = new AntimonyEventEncoder();
}
