package app.proto;

/**
 * A message type with one default instance, created eagerly and registered once during class
 * initialization.
 */
public final class SharedDetailMessage extends PlainMessage {
    private static final SharedDetailMessage DEFAULT_INSTANCE = new SharedDetailMessage();

    static {
        // Static initializers run in order, so DEFAULT_INSTANCE is already built here.
        registerDefaultInstance(SharedDetailMessage.class, DEFAULT_INSTANCE);
    }

    public static SharedDetailMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new SharedDetailMessage();
    }
}
