/*
 * Accepts enum numbers 0 and 1; INSTANCE is the only instance.
 */
package app.proto;

public final class RecordKindVerifier extends RangeVerifier {
    public static final RecordKindVerifier INSTANCE = new RecordKindVerifier();

    private RecordKindVerifier() {
        super(1);
    }
}
