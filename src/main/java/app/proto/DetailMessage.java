/*
 * Message type with no fields of its own, built on PlainMessage. It keeps one shared default
 * instance.
 */
package app.proto;

public final class DetailMessage extends PlainMessage {
    private static final DetailMessage DEFAULT_INSTANCE = new DetailMessage();

    static {
        // DEFAULT_INSTANCE is assigned first because static initializers run in textual order, so
        // a non-null instance is registered.
        registerDefaultInstance(DetailMessage.class, DEFAULT_INSTANCE);
    }

    public static DetailMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new DetailMessage();
    }
}
