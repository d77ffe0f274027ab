/*
 * Message type with no fields of its own; its default instance is registered when the class loads.
 */
package app.proto;

public final class AttributeMessage extends PlainMessage {
    private static final AttributeMessage DEFAULT_INSTANCE = new AttributeMessage();

    static {
        registerDefaultInstance(AttributeMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Returns the same shared default object on every call.
     */
    public static AttributeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new AttributeMessage();
    }
}
