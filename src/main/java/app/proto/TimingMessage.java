/*
 * A message type whose single default instance is registered when the class loads; newInstance
 * makes a fresh empty one on each call.
 */
package app.proto;

public final class TimingMessage extends PlainMessage {
    private static final TimingMessage DEFAULT_INSTANCE = new TimingMessage();

    static {
        registerDefaultInstance(TimingMessage.class, DEFAULT_INSTANCE);
    }

    public static TimingMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new TimingMessage();
    }
}
