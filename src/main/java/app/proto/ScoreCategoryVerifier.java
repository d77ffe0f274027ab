/*
 * A RangeVerifier singleton, built once with the argument 2.
 */
package app.proto;

public final class ScoreCategoryVerifier extends RangeVerifier {
    public static final ScoreCategoryVerifier INSTANCE = new ScoreCategoryVerifier();

    private ScoreCategoryVerifier() {
        super(2);
    }
}
