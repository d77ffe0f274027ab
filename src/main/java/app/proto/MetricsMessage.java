package app.proto;

/**
 * Field-less message type. The static block runs after DEFAULT_INSTANCE is created, so the
 * registered instance is never null, and newInstance returns a new empty message.
 */
public final class MetricsMessage extends PlainMessage {
    private static final MetricsMessage DEFAULT_INSTANCE = new MetricsMessage();

    static {
        registerDefaultInstance(MetricsMessage.class, DEFAULT_INSTANCE);
    }

    public static MetricsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new MetricsMessage();
    }
}
