/*
 * Message type with no fields; its static block registers the one default instance.
 */
package app.proto;

public final class RecordItem extends PlainMessage {
    private static final RecordItem DEFAULT_INSTANCE = new RecordItem();

    static {
        registerDefaultInstance(RecordItem.class, DEFAULT_INSTANCE);
    }

    public static RecordItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        // A fresh message per call, separate from the default.
        return new RecordItem();
    }
}
