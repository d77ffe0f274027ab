/*
 * Message type with no fields of its own; class loading registers its shared default instance, and
 * PlainMessage answers runtime calls from it.
 */
package app.proto;

public final class ParamsMessage extends PlainMessage {
    private static final ParamsMessage DEFAULT_INSTANCE = new ParamsMessage();

    static {
        registerDefaultInstance(ParamsMessage.class, DEFAULT_INSTANCE);
    }

    public static ParamsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new ParamsMessage();
    }
}
