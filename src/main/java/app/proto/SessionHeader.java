/*
 * A message type whose single default instance is registered while the class initializes.
 */
package app.proto;

public final class SessionHeader extends PlainMessage {
    private static final SessionHeader DEFAULT_INSTANCE = new SessionHeader();

    static {
        // Placed after the field, so DEFAULT_INSTANCE is already built at registration.
        registerDefaultInstance(SessionHeader.class, DEFAULT_INSTANCE);
    }

    public static SessionHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new SessionHeader();
    }
}
