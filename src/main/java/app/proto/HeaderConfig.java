/*
 * Message type with no fields of its own; its default instance is registered at class load and
 * newInstance makes a fresh empty one.
 */
package app.proto;

public final class HeaderConfig extends PlainMessage {
    private static final HeaderConfig DEFAULT_INSTANCE = new HeaderConfig();

    static {
        registerDefaultInstance(HeaderConfig.class, DEFAULT_INSTANCE);
    }

    @Override
    protected PlainMessage newInstance() {
        return new HeaderConfig();
    }
}
