/*
 * A final EventEncoder subclass whose single shared instance is INSTANCE.
 */
package encoding;

public final class XenonEventEncoder extends EventEncoder {
    public static final XenonEventEncoder INSTANCE = new XenonEventEncoder();
}
