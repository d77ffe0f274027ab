package app.proto;

/**
 * A message type with a shared default instance that is registered once at class load.
 */
public final class StateMessage extends PlainMessage {
    private static final StateMessage DEFAULT_INSTANCE = new StateMessage();

    static {
        // Follows the field initializer, so the instance is never null here.
        registerDefaultInstance(StateMessage.class, DEFAULT_INSTANCE);
    }

    public static StateMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new StateMessage();
    }
}
