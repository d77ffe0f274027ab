/*
 * Declares a message type holding a section, an int code and a payload, with presence bits in
 * bitField0. Its dynamicMethod serves the same selectors as ConfigMessage3: marker byte, field
 * layout, new instance, builder, default instance and parser. Only the default instance, built and
 * registered once in the static initializer, is exposed publicly.
 */
package app.proto;

public final class HeaderMessage extends GeneratedMessageLite implements MessageLikeMarker {
    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {

        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", "", ""};
                return new RawMessageInfo(HeaderMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                return new HeaderMessageBuilder(1);
            }
            case 6: {
                // Double-checked locking: the volatile PARSER is read once without the lock, then
                // checked again under the class lock, so concurrent first callers create exactly
                // one ParserProxy.
                MessageParser parser = HeaderMessage.PARSER;
                if (parser == null) {
                    Class lock = HeaderMessage.class;
                    synchronized (lock) {
                        parser = HeaderMessage.PARSER;
                        if (parser == null) {
                            HeaderMessage.PARSER = parser = new ParserProxy(HeaderMessage.DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            }
            case 3: {
                return new HeaderMessage();
            }
            case 5: {
                return HeaderMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    private static final HeaderMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private HeaderSection section;
    private int code;
    private HeaderPayload payload;

    static {
        HeaderMessage instance = new HeaderMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(HeaderMessage.class, instance);
    }

    public static HeaderMessage getDefaultInstance() {
        return HeaderMessage.DEFAULT_INSTANCE;
    }
}
