/*
 * Message type with no fields of its own, built on PlainMessage. It keeps one shared default
 * instance.
 */
package app.proto;

public final class EventMessage extends PlainMessage {
    private static final EventMessage DEFAULT_INSTANCE = new EventMessage();

    static {
        // DEFAULT_INSTANCE is assigned first because static initializers run in textual order, so
        // a non-null instance is registered.
        registerDefaultInstance(EventMessage.class, DEFAULT_INSTANCE);
    }

    public static EventMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new EventMessage();
    }
}
