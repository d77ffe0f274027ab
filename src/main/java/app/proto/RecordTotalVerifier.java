/*
 * Accepts enum numbers 0, 1 and 2; INSTANCE is the only instance.
 */
package app.proto;

public final class RecordTotalVerifier extends RangeVerifier {
    public static final RecordTotalVerifier INSTANCE = new RecordTotalVerifier();

    private RecordTotalVerifier() {
        super(2);
    }
}
