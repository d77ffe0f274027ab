/*
 * A message type holding one shared default instance, registered once when the class loads.
 */
package app.proto;

public final class SessionTrailer extends PlainMessage {
    private static final SessionTrailer DEFAULT_INSTANCE = new SessionTrailer();

    static {
        // Runs after DEFAULT_INSTANCE is assigned, so the registered value is set.
        registerDefaultInstance(SessionTrailer.class, DEFAULT_INSTANCE);
    }

    public static SessionTrailer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new SessionTrailer();
    }
}
