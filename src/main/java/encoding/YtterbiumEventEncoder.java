/*
 * A final EventEncoder subclass whose single shared instance is INSTANCE.
 */
package encoding;

public final class YtterbiumEventEncoder extends EventEncoder {
    public static final YtterbiumEventEncoder INSTANCE = new YtterbiumEventEncoder();
}
