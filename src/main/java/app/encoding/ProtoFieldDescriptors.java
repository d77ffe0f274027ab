package app.encoding;

/**
 * Field names under which a map entry's key and value are written.
 */
public final class ProtoFieldDescriptors {
    public static final String MAP_KEY = "key";
    public static final String MAP_VALUE = "value";
}
