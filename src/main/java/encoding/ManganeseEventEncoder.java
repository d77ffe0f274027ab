/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class ManganeseEventEncoder extends EventEncoder {
    public static final ManganeseEventEncoder INSTANCE = new ManganeseEventEncoder();
}
