/*
 * Message type without fields whose static block registers a single default instance for lookups
 * by class.
 */
package app.proto;

public final class ProfileDataProto extends PlainMessage {
    private static final ProfileDataProto DEFAULT_INSTANCE = new ProfileDataProto();

    static {
        registerDefaultInstance(ProfileDataProto.class, DEFAULT_INSTANCE);
    }

    public static ProfileDataProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        // Builds a fresh instance each time, never the shared default.
        return new ProfileDataProto();
    }
}
