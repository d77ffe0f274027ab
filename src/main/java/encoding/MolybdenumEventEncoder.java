/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class MolybdenumEventEncoder extends EventEncoder {
    public static final MolybdenumEventEncoder INSTANCE = new MolybdenumEventEncoder();
}
