/*
 * Singleton RangeVerifier built with argument 1 behind a private constructor.
 */
package app.proto;

public final class ModeVerifier extends RangeVerifier {
    public static final ModeVerifier INSTANCE = new ModeVerifier();

    private ModeVerifier() {
        super(1);
    }
}
