/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class OsmiumEventEncoder extends EventEncoder {
    public static final OsmiumEventEncoder INSTANCE = new OsmiumEventEncoder();
}
