/*
 * Message type with no fields of its own. A single shared default instance is registered when the
 * class loads, and newInstance hands out a fresh empty instance on each call.
 */
package app.proto;

public final class ExtraMessage extends PlainMessage {
    private static final ExtraMessage DEFAULT_INSTANCE = new ExtraMessage();

    static {
        registerDefaultInstance(ExtraMessage.class, DEFAULT_INSTANCE);
    }

    public static ExtraMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new ExtraMessage();
    }
}
