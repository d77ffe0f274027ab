/*
 * Accepts enum numbers zero through two, through one shared instance.
 */
package app.proto;

public final class TypeCodeVerifier extends RangeVerifier {
    public static final TypeCodeVerifier INSTANCE = new TypeCodeVerifier();

    private TypeCodeVerifier() {
        super(2);
    }
}
