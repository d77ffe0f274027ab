/*
 * A final EventEncoder subclass whose single shared instance is INSTANCE.
 */
package encoding;

public final class ZincEventEncoder extends EventEncoder {
    public static final ZincEventEncoder INSTANCE = new ZincEventEncoder();
}
