/*
 * Inherits encode unchanged, so it writes Event.value as "value". INSTANCE is the shared object.
 */
package encoding;

public final class LeadEventEncoder extends EventEncoder {
    public static final LeadEventEncoder INSTANCE = new LeadEventEncoder();
}
