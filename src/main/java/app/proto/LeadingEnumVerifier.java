/*
 * A single RangeVerifier built with 2, reachable only through INSTANCE.
 */
package app.proto;

public final class LeadingEnumVerifier extends RangeVerifier {
    public static final LeadingEnumVerifier INSTANCE = new LeadingEnumVerifier();

    private LeadingEnumVerifier() {
        super(2);
    }
}
