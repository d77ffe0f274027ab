/*
 * Shared single instance of a RangeVerifier constructed with argument 2.
 */
package app.proto;

public final class ModelInfoRevisionVerifier extends RangeVerifier {
    public static final ModelInfoRevisionVerifier INSTANCE = new ModelInfoRevisionVerifier();

    private ModelInfoRevisionVerifier() {
        super(2);
    }
}
