/*
 * A message type whose single default instance is registered when the class loads; newInstance
 * makes a fresh empty one on each call.
 */
package app.proto;

public final class SummaryMessage extends PlainMessage {
    private static final SummaryMessage DEFAULT_INSTANCE = new SummaryMessage();

    static {
        registerDefaultInstance(SummaryMessage.class, DEFAULT_INSTANCE);
    }

    public static SummaryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new SummaryMessage();
    }
}
