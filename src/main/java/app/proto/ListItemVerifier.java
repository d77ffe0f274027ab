/*
 * Accepts list-item enum numbers zero through two; ListItemConverter checks stored numbers against
 * this single shared instance.
 */
package app.proto;

public final class ListItemVerifier extends RangeVerifier {
    public static final ListItemVerifier INSTANCE = new ListItemVerifier();

    private ListItemVerifier() {
        super(2);
    }
}
