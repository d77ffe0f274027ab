package app.proto;

import java.util.LinkedHashMap;

/** The map behind a map field; {@link #EMPTY} is shared and read-only by convention. */
public final class ProtobufMap extends LinkedHashMap {
    public static final ProtobufMap EMPTY = new ProtobufMap(false);

    public final boolean isMutable;

    public ProtobufMap(boolean isMutable) {
        this.isMutable = isMutable;
    }

    public final ProtobufMap mutableCopy() {
        ProtobufMap copy = new ProtobufMap(true);
        copy.putAll(this);
        return copy;
    }
}
