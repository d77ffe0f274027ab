/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class SiliconEventEncoder extends EventEncoder {
    public static final SiliconEventEncoder INSTANCE = new SiliconEventEncoder();
}
