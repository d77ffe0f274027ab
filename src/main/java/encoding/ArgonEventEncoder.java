/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class ArgonEventEncoder extends EventEncoder {
    public static final ArgonEventEncoder INSTANCE = new ArgonEventEncoder();
}
