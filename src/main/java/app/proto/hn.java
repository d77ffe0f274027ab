package app.proto;

/** Shared empty repeated fields. */
public final class hn {
    public static final kn e = IntArrayList.EMPTY_LIST;

    private hn() {
    }
}
