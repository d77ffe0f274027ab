/*
 * Declares a protobuf-lite message with one map field, looked up by string key as MapValue
 * entries, which starts as a shared empty map and is copied before any mutation.
 */
package app.proto;

import java.util.Collections;
import java.util.Map;

public final class MapMessage extends GeneratedMessageLite implements MessageLikeMarker {
    private static final MapMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    /**
     * Starts as the shared EMPTY instance; getMutableMap replaces it with a copy the first time a
     * caller needs to write.
     */
    private ProtobufMap map_ = ProtobufMap.EMPTY;

    static {
        MapMessage mapMessage = new MapMessage();
        DEFAULT_INSTANCE = mapMessage;
        GeneratedMessageLite.registerDefaultInstance(MapMessage.class, mapMessage);
    }

    /**
     * Copy-on-write: a map that is not mutable is swapped for mutableCopy, so writes never reach
     * one flagged immutable, such as EMPTY; the returned map is the message's live field.
     */
    public static Map getMutableMap(MapMessage mapMessage) {
        ProtobufMap protobufMap = mapMessage.map_;
        if (!protobufMap.isMutable) {
            mapMessage.map_ = protobufMap.mutableCopy();
        }
        return mapMessage.map_;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The message info pairs the default instance with the map's default entry.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", MapConstants.DEFAULT_ENTRY});
            case 3:
                return new MapMessage();

            case 4:
                return new MapBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (MapMessage.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new ParserProxy(DEFAULT_INSTANCE);
                            parser = messageParser;
                        }
                    }
                }
                return messageParser;
            default:
                return null;
        }
    }

    public static MapMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MapMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static MapBuilder2 newBuilder() {
        // The cast relies on createBuilder on the default instance yielding a MapBuilder2.
        return (MapBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public final Map getUnmodifiableMap() {
        // Wraps the map object held now; if getMutableMap later swaps in a copy, this view keeps
        // showing the old map.
        return Collections.unmodifiableMap(this.map_);
    }

    public final MapValue getValue(String key) {
        ProtobufMap protobufMap;
        protobufMap = this.map_;
        // An absent key returns null.
        if (protobufMap.containsKey(key)) {
            return (MapValue) protobufMap.get(key);
        }
        return null;
    }
}
