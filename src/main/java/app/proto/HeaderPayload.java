/*
 * Field-less message type: the default instance is registered when the class loads, and
 * newInstance returns a new empty one.
 */
package app.proto;

public final class HeaderPayload extends PlainMessage {
    private static final HeaderPayload DEFAULT_INSTANCE = new HeaderPayload();

    static {
        registerDefaultInstance(HeaderPayload.class, DEFAULT_INSTANCE);
    }

    @Override
    protected PlainMessage newInstance() {
        return new HeaderPayload();
    }
}
