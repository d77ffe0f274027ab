/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class PhosphorusEventEncoder extends EventEncoder {
    public static final PhosphorusEventEncoder INSTANCE = new PhosphorusEventEncoder();
}
