/*
 * A message type with one default instance, registered with PlainMessage at class load.
 */
package app.proto;

public final class SessionBody extends PlainMessage {
    private static final SessionBody DEFAULT_INSTANCE = new SessionBody();

    static {
        // Follows the field initializer, so the registered instance is never null.
        registerDefaultInstance(SessionBody.class, DEFAULT_INSTANCE);
    }

    public static SessionBody getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new SessionBody();
    }
}
