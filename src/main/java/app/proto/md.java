/*
 * A message type that registers one shared default instance at class load and makes fresh ones on
 * request.
 */
package app.proto;

public final class md extends PlainMessage {
    private static final md DEFAULT_INSTANCE = new md();

    static {
        registerDefaultInstance(md.class, DEFAULT_INSTANCE);
    }

    public static md getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new md();
    }
}
