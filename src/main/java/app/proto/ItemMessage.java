/*
 * A PlainMessage subtype with no fields of its own; a shared default instance is passed to
 * registerDefaultInstance at class load and newInstance returns a fresh object.
 */
package app.proto;

public final class ItemMessage extends PlainMessage {
    private static final ItemMessage DEFAULT_INSTANCE = new ItemMessage();

    static {
        registerDefaultInstance(ItemMessage.class, DEFAULT_INSTANCE);
    }

    public static ItemMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new ItemMessage();
    }
}
