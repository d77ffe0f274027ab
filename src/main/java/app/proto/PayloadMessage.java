/*
 * Field-less message type whose static block registers one shared default instance when the class
 * is first initialized.
 */
package app.proto;

public final class PayloadMessage extends PlainMessage {
    private static final PayloadMessage DEFAULT_INSTANCE = new PayloadMessage();

    static {
        registerDefaultInstance(PayloadMessage.class, DEFAULT_INSTANCE);
    }

    public static PayloadMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        // Each call yields a fresh, separate message.
        return new PayloadMessage();
    }
}
