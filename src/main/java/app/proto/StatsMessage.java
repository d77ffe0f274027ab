package app.proto;

/**
 * A message type whose single default instance is registered with PlainMessage during class
 * initialization.
 */
public final class StatsMessage extends PlainMessage {
    private static final StatsMessage DEFAULT_INSTANCE = new StatsMessage();

    static {
        // DEFAULT_INSTANCE is assigned before this block runs.
        registerDefaultInstance(StatsMessage.class, DEFAULT_INSTANCE);
    }

    public static StatsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new StatsMessage();
    }
}
