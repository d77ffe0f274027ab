/*
 * Message type without fields, registered with its default instance at class load; newInstance
 * creates a fresh one.
 */
package app.proto;

public final class HeaderProto extends PlainMessage {
    private static final HeaderProto DEFAULT_INSTANCE = new HeaderProto();

    static {
        registerDefaultInstance(HeaderProto.class, DEFAULT_INSTANCE);
    }

    @Override
    protected PlainMessage newInstance() {
        return new HeaderProto();
    }
}
