/*
 * A single RangeVerifier built with 1, reachable only through INSTANCE.
 */
package app.proto;

public final class LayoutVerifier extends RangeVerifier {
    public static final LayoutVerifier INSTANCE = new LayoutVerifier();

    private LayoutVerifier() {
        super(1);
    }
}
