package app.proto;

/**
 * A message type that registers its single shared default instance with PlainMessage when the
 * class loads.
 */
public final class SettingsMessage extends PlainMessage {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

    static {
        // Runs after the field initializer, so the instance exists here.
        registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new SettingsMessage();
    }
}
