/*
 * Protobuf-lite message with an int, a boolean and a String field, all driven by the runtime
 * through dynamicMethod. One default instance is registered at class loading, and one parser is
 * built lazily and reused.
 */
package app.proto;

public final class UserInfoProto extends GeneratedMessageLite implements MessageLikeMarker {
    private static final UserInfoProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private int bitField0_;
    private int type_;
    private boolean enabled_;
    private String name_ = "";

    static {
        UserInfoProto userInfoProto = new UserInfoProto();
        DEFAULT_INSTANCE = userInfoProto;
        // Registering during class loading makes the default instance findable by class straight
        // away.
        GeneratedMessageLite.registerDefaultInstance(UserInfoProto.class, userInfoProto);
    }

    public static UserInfoProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // After subtracting one from the selector, 0 returns byte 1, 2 the schema, 3 a new
        // message, 4 a builder, 5 the default instance and 6 the parser. 1 and anything else
        // return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The schema's object table carries a verifier object at a fixed position beside
                // the default instance and info string.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", UserTypeVerifier.VERIFIER, "", ""});
            case 3:
                return new UserInfoProto();
            case 4:
                return new ProtoBuilder(9);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // The volatile parser is rechecked under the class lock, so only one ParserProxy
                // is ever published.
                if (messageParser == null) {
                    synchronized (UserInfoProto.class) {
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
