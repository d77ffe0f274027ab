/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class PotassiumEventEncoder extends EventEncoder {
    public static final PotassiumEventEncoder INSTANCE = new PotassiumEventEncoder();
}
