/*
 * A final EventEncoder subclass whose single shared instance is INSTANCE.
 */
package encoding;

public final class YttriumEventEncoder extends EventEncoder {
    public static final YttriumEventEncoder INSTANCE = new YttriumEventEncoder();
}
