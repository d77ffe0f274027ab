/*
 * Message type with no fields of its own, built on PlainMessage. It keeps one shared default
 * instance.
 */
package app.proto;

public final class EntryMessage extends PlainMessage {
    private static final EntryMessage DEFAULT_INSTANCE = new EntryMessage();

    static {
        // DEFAULT_INSTANCE is assigned first because static initializers run in textual order, so
        // a non-null instance is registered.
        registerDefaultInstance(EntryMessage.class, DEFAULT_INSTANCE);
    }

    public static EntryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new EntryMessage();
    }
}
