/*
 * Accepts enum numbers 0 through 2; VERIFIER is the only instance.
 */
package app.proto;

public final class RequestTokenVerifier extends RangeVerifier {
    public static final RequestTokenVerifier VERIFIER = new RequestTokenVerifier();

    private RequestTokenVerifier() {
        super(2);
    }
}
