/*
 * Holds a small message with an int value and a string key; its default instance is created and
 * registered at class load, and dynamicMethod serves its per-method objects.
 */
package app.proto;

public final class ConfigStringMessage extends GeneratedMessageLite implements MessageLikeMarker {
    private static final ConfigStringMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private int value_;
    private String key_ = "";

    @Override // app.proto.GeneratedMessageLite
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // method is shifted down by one: 1 returns the byte 1, 3 the message info, 4 a new
        // instance, 5 an IndexedBuilder built with 19, 6 the default and 7 the shared parser;
        // other values return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                ConfigStringMessage configStringMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(configStringMessage, "", objects);
            case 4:
                return new IndexedBuilder(19);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is built at most once under the class lock; the volatile field lets
                // later callers skip locking.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigStringMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserProxy(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 3:
                return new ConfigStringMessage();
            default:
                return null;
        }
    }

    public static ConfigStringMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ConfigStringMessage defaultInstance = new ConfigStringMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConfigStringMessage.class, defaultInstance);
    }
}
