/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class SeaborgiumEventEncoder extends EventEncoder {
    public static final SeaborgiumEventEncoder INSTANCE = new SeaborgiumEventEncoder();
}
