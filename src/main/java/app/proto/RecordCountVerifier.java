/*
 * Accepts enum numbers 0 through 2; INSTANCE is the only instance.
 */
package app.proto;

public final class RecordCountVerifier extends RangeVerifier {
    public static final RecordCountVerifier INSTANCE = new RecordCountVerifier();

    private RecordCountVerifier() {
        super(2);
    }
}
