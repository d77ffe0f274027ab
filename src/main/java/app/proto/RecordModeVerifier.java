/*
 * Accepts just 0 and 1 as enum numbers; INSTANCE is the only instance.
 */
package app.proto;

public final class RecordModeVerifier extends RangeVerifier {
    public static final RecordModeVerifier INSTANCE = new RecordModeVerifier();

    private RecordModeVerifier() {
        super(1);
    }
}
