package app.proto;

/**
 * Message with no fields; the static block registers DEFAULT_INSTANCE after it is created, and
 * newInstance returns a new empty NestedConfig.
 */
public final class NestedConfig extends PlainMessage {
    private static final NestedConfig DEFAULT_INSTANCE = new NestedConfig();

    static {
        registerDefaultInstance(NestedConfig.class, DEFAULT_INSTANCE);
    }

    public static NestedConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new NestedConfig();
    }
}
