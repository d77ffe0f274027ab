/*
 * Message type without fields; its default instance is registered when the class first loads.
 */
package app.proto;

public final class RuleSource extends PlainMessage {
    private static final RuleSource DEFAULT_INSTANCE = new RuleSource();

    static {
        registerDefaultInstance(RuleSource.class, DEFAULT_INSTANCE);
    }

    public static RuleSource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        // Each call returns a separate new message.
        return new RuleSource();
    }
}
