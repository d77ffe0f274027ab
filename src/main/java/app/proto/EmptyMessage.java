/*
 * Declares a protobuf-lite message with no fields; its static default instance is registered with
 * GeneratedMessageLite and returned by both static getters.
 */
package app.proto;

public final class EmptyMessage extends GeneratedMessageLite implements MessageLikeMarker {
    private static final EmptyMessage DEFAULT_INSTANCE;
    private static volatile MessageParser parser;

    static {
        EmptyMessage emptyMessage = new EmptyMessage();
        DEFAULT_INSTANCE = emptyMessage;
        GeneratedMessageLite.registerDefaultInstance(EmptyMessage.class, emptyMessage);
    }

    public static EmptyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg1, Object arg2) {
        // Dispatches on the method code minus one: 0 reports initialized, 2 builds the message
        // info, 3 a new instance, 4 a builder, 5 the default and 6 the parser; 1 and all other
        // codes return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new EmptyMessage();

            case 4:
                return new CommonBuilder(19);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile field is read into a local and checked
                // again under the class lock, so only one ParserProxy is created and published.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (EmptyMessage.class) {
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

    public static EmptyMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
