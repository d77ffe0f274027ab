/*
 * Field-less message type; its default instance is registered once, at class initialization.
 */
package app.proto;

public final class ProfileConfig extends PlainMessage {
    private static final ProfileConfig DEFAULT_INSTANCE = new ProfileConfig();

    static {
        registerDefaultInstance(ProfileConfig.class, DEFAULT_INSTANCE);
    }

    public static ProfileConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        // Gives PlainMessage a new, separate instance on each call.
        return new ProfileConfig();
    }
}
