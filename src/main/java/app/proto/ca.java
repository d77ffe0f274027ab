package app.proto;

/** The sorted map maker of {@link SortedMapFactory} under the name callers use. */
public final class ca extends SortedMapFactory implements kh {
    public ca(int kind) {
        super(kind);
    }
}
