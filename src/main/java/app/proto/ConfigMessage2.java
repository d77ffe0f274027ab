/*
 * Holds a configuration message whose default instance is created and registered when the class
 * loads. dynamicMethod dispatches on a method number and returns a marker byte, a message-info
 * descriptor, a new instance, a builder, the shared default or a lazily created parser.
 */
package app.proto;

public final class ConfigMessage2 extends GeneratedMessageLite implements MessageLikeMarker {
    private static final ConfigMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private int maxActiveConnections_;
    private boolean forceLegacyMode_;
    private NestedConfig nestedConfig_;
    private AdvancedConfig advancedConfig_;
    private int mode_;
    private int count_;

    @Override // app.proto.GeneratedMessageLite
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Cases are keyed on method minus one: 1 gives the byte 1, 3 the message info, 4 a new
        // empty instance, 5 a ConfigBuilder, 6 the default instance and 7 the parser; any other
        // number gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ModeVerifier.INSTANCE, "", "", "", "", ""};
                ConfigMessage2 configMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(configMessage, "", objects);
            case 4:
                return new ConfigBuilder(1);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read skips the lock once PARSER is set, and
                // the re-read inside the lock stops two threads from each creating a ParserProxy.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ConfigMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserProxy(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 3:
                return new ConfigMessage2();
            default:
                return null;
        }
    }

    public static ConfigMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ConfigMessage2 defaultInstance = new ConfigMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage2.class, defaultInstance);
    }
}
