/*
 * Field-less message type that registers its shared default instance when the class loads.
 * newInstance makes a fresh empty message each time.
 */
package app.proto;

public final class ValueMessage extends PlainMessage {
    private static final ValueMessage DEFAULT_INSTANCE = new ValueMessage();

    static {
        registerDefaultInstance(ValueMessage.class, DEFAULT_INSTANCE);
    }

    public static ValueMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new ValueMessage();
    }
}
