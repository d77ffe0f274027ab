/*
 * Message type with no fields of its own. It registers its shared default instance when the class
 * loads and creates new empty instances on request.
 */
package app.proto;

public final class Extras extends PlainMessage {
    private static final Extras DEFAULT_INSTANCE = new Extras();

    static {
        registerDefaultInstance(Extras.class, DEFAULT_INSTANCE);
    }

    public static Extras getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new Extras();
    }
}
