/*
 * Its only instance, INSTANCE, is a RangeVerifier built with argument 2 through a private
 * constructor.
 */
package app.proto;

public final class ModelInfoSizeBytesVerifier extends RangeVerifier {
    public static final ModelInfoSizeBytesVerifier INSTANCE = new ModelInfoSizeBytesVerifier();

    private ModelInfoSizeBytesVerifier() {
        super(2);
    }
}
