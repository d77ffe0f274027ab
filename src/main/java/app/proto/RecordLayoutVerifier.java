/*
 * Accepts enum numbers 0 and 1 only; INSTANCE is the only instance.
 */
package app.proto;

public final class RecordLayoutVerifier extends RangeVerifier {
    public static final RecordLayoutVerifier INSTANCE = new RecordLayoutVerifier();

    private RecordLayoutVerifier() {
        super(1);
    }
}
