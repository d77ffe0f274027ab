/*
 * A final EventEncoder subclass whose single shared instance is INSTANCE.
 */
package encoding;

public final class ZirconiumEventEncoder extends EventEncoder {
    public static final ZirconiumEventEncoder INSTANCE = new ZirconiumEventEncoder();
}
