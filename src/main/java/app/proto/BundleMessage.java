/*
 * Message type with no fields of its own; its default instance is registered when the class loads.
 */
package app.proto;

public final class BundleMessage extends PlainMessage {
    private static final BundleMessage DEFAULT_INSTANCE = new BundleMessage();

    static {
        registerDefaultInstance(BundleMessage.class, DEFAULT_INSTANCE);
    }

    public static BundleMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new BundleMessage();
    }
}
