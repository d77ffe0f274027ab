package app.proto;

/**
 * A RangeVerifier singleton, created once with the argument 2.
 */
public final class StatusCodeVerifier extends RangeVerifier {
    public static final StatusCodeVerifier INSTANCE = new StatusCodeVerifier();

    private StatusCodeVerifier() {
        super(2);
    }
}
