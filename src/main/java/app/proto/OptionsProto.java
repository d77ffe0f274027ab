package app.proto;

/**
 * Message with no fields of its own: the static block registers DEFAULT_INSTANCE after it is
 * built, and newInstance returns a fresh empty copy.
 */
public final class OptionsProto extends PlainMessage {
    private static final OptionsProto DEFAULT_INSTANCE = new OptionsProto();

    static {
        registerDefaultInstance(OptionsProto.class, DEFAULT_INSTANCE);
    }

    public static OptionsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new OptionsProto();
    }
}
