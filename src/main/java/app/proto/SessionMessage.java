/*
 * Declares a message type made of a header, a body and a trailer, with presence bits in bitField0,
 * dispatched through dynamicMethod like the other message classes in this package. The static
 * initializer builds one default instance and registers it under SessionMessage.class. Class
 * initialization finishes before getDefaultInstance can run, so that method always returns the
 * registered instance.
 */
package app.proto;

public final class SessionMessage extends GeneratedMessageLite implements MessageLikeMarker {
    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {

        // Subtracting one maps selectors 1 to 7 onto cases 0 to 6. Case 1 is absent, so selector 2
        // returns null like any out-of-range value.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", "", ""};
                return new RawMessageInfo(SessionMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                return new SessionMessageBuilder(6);
            }
            case 6: {
                MessageParser parser = SessionMessage.PARSER;
                if (parser == null) {
                    Class lock = SessionMessage.class;
                    synchronized (lock) {
                        parser = SessionMessage.PARSER;
                        // The second check under the class lock stops two threads that both saw
                        // null from creating separate parsers.
                        if (parser == null) {
                            SessionMessage.PARSER = parser = new ParserProxy(SessionMessage.DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            }
            case 3: {
                return new SessionMessage();
            }
            case 5: {
                return SessionMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    private static final SessionMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private SessionHeader header;
    private SessionBody body;
    private SessionTrailer trailer;

    static {
        SessionMessage instance = new SessionMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(SessionMessage.class, instance);
    }

    public static SessionMessage getDefaultInstance() {
        return SessionMessage.DEFAULT_INSTANCE;
    }
}
