/*
 * Declares a protobuf-lite message that holds a long field and an int field, registered with
 * GeneratedMessageLite under its static default instance.
 */
package app.proto;

public final class LongIntMessage extends GeneratedMessageLite implements MessageLikeMarker {
    private static final LongIntMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    /**
     * Both fields are private with no accessors in this class; the message runtime learns of them
     * through the two-entry object array in case 2.
     */
    private int nanos_;
    private long seconds_;

    static {
        LongIntMessage longIntMessage = new LongIntMessage();
        DEFAULT_INSTANCE = longIntMessage;
        GeneratedMessageLite.registerDefaultInstance(LongIntMessage.class, longIntMessage);
    }

    public static LongIntMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // Case 0 returns 1 for initialized, 4 a SharedBuilder and 5 the default instance; case 1
        // and all unlisted codes return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new LongIntMessage();

            case 4:
                return new SharedBuilder(17);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = parser;
                // Only a caller that sees null takes the class lock, and the recheck inside keeps
                // a second ParserProxy from replacing the first.
                if (messageParser == null) {
                    synchronized (LongIntMessage.class) {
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
}
