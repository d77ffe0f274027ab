package app.proto;

/**
 * Message with no fields of its own. Its default instance is registered once the static
 * initializer runs, after DEFAULT_INSTANCE is set, and newInstance returns a new empty one.
 */
public final class MetadataProto extends PlainMessage {
    private static final MetadataProto DEFAULT_INSTANCE = new MetadataProto();

    static {
        registerDefaultInstance(MetadataProto.class, DEFAULT_INSTANCE);
    }

    public static MetadataProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        return new MetadataProto();
    }
}
