package app.proto;

/**
 * A message type whose one default instance is registered with PlainMessage at class load.
 */
public final class SharedInfoMessage extends PlainMessage {
    private static final SharedInfoMessage DEFAULT_INSTANCE = new SharedInfoMessage();

    static {
        // Comes after the field, so the registered default instance is never null.
        registerDefaultInstance(SharedInfoMessage.class, DEFAULT_INSTANCE);
    }

    public static SharedInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new SharedInfoMessage();
    }
}
