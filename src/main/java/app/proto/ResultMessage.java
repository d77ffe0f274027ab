/*
 * Field-less message type; its static block registers one default instance when the class
 * initializes.
 */
package app.proto;

public final class ResultMessage extends PlainMessage {
    private static final ResultMessage DEFAULT_INSTANCE = new ResultMessage();

    static {
        registerDefaultInstance(ResultMessage.class, DEFAULT_INSTANCE);
    }

    public static ResultMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        // Every call makes a new instance.
        return new ResultMessage();
    }
}
