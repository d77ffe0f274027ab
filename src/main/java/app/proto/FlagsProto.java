/*
 * Message type with no fields of its own; it registers its shared default instance at class load
 * and creates new empty instances on request.
 */
package app.proto;

public final class FlagsProto extends PlainMessage {
    private static final FlagsProto DEFAULT_INSTANCE = new FlagsProto();

    static {
        registerDefaultInstance(FlagsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    protected PlainMessage newInstance() {
        return new FlagsProto();
    }
}
