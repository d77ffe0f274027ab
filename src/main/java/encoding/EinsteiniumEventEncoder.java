/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class EinsteiniumEventEncoder extends EventEncoder {
    public static final EinsteiniumEventEncoder INSTANCE = new EinsteiniumEventEncoder();
}
