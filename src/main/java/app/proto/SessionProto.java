/*
 * Protobuf-lite message with two sub-message fields and an int, whose behaviour the runtime drives
 * through dynamicMethod. The default instance is created and registered during class loading, and
 * the parser is built on first request and reused after that.
 */
package app.proto;

public final class SessionProto extends GeneratedMessageLite implements MessageLikeMarker {
    private static final SessionProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private int bitField0_;
    private HeaderProto header_;
    private int version_;
    private VersionDetailsProto versionDetails_;

    static {
        SessionProto defaultInstance = new SessionProto();
        DEFAULT_INSTANCE = defaultInstance;
        // Done in the static block so the runtime can find the default by class once the class is
        // loaded.
        GeneratedMessageLite.registerDefaultInstance(SessionProto.class, defaultInstance);
    }

    public static SessionProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatch subtracts one from the selector. 0 returns byte 1, 2 the schema, 3 a fresh
        // message, 4 a BuilderSet, 5 the default and 6 the parser. 1 and unknown values return
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The schema combines the default instance, an info string and a four-entry object
                // table.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SessionProto();
            case 4:
                return new BuilderSet(3);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // Double-checked locking on the volatile field ensures only one ParserProxy is
                // created, even when several threads ask at once.
                if (messageParser == null) {
                    synchronized (SessionProto.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new ParserProxy(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }
}
