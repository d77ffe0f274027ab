/*
 * Field-less message type; loading the class registers its default instance with the message
 * runtime.
 */
package app.proto;

public final class ProfileEntry extends PlainMessage {
    private static final ProfileEntry DEFAULT_INSTANCE = new ProfileEntry();

    static {
        registerDefaultInstance(ProfileEntry.class, DEFAULT_INSTANCE);
    }

    public static ProfileEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        // A new object on every call.
        return new ProfileEntry();
    }
}
