/*
 * Field-less message type that registers its shared default instance when the class loads.
 * getDefaultInstance returns that instance; newInstance returns a new empty one.
 */
package app.proto;

public final class VersionDetailsProto extends PlainMessage {
    private static final VersionDetailsProto DEFAULT_INSTANCE = new VersionDetailsProto();

    static {
        registerDefaultInstance(VersionDetailsProto.class, DEFAULT_INSTANCE);
    }

    public static VersionDetailsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new VersionDetailsProto();
    }
}
