/*
 * A single shared RangeVerifier built with the argument 2.
 */
package app.proto;

public final class TrailingEnumVerifier extends RangeVerifier {
    public static final TrailingEnumVerifier INSTANCE = new TrailingEnumVerifier();

    private TrailingEnumVerifier() {
        super(2);
    }
}
