/*
 * Message type with no fields of its own, built on PlainMessage. It keeps one shared default
 * instance.
 */
package app.proto;

public final class ContextMessage extends PlainMessage {
    private static final ContextMessage DEFAULT_INSTANCE = new ContextMessage();

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned when
        // it is registered here.
        registerDefaultInstance(ContextMessage.class, DEFAULT_INSTANCE);
    }

    public static ContextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new ContextMessage();
    }
}
