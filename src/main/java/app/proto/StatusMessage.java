/*
 * Declares a message type with a single int code and a presence bit field. Its dynamicMethod
 * follows the same selector layout as the other message classes here, and its field description
 * includes StatusCodeVerifier.INSTANCE, the same verifier ProfileMessage3 uses. The default
 * instance is created once during class initialization and registered with GeneratedMessageLite.
 */
package app.proto;

public final class StatusMessage extends GeneratedMessageLite implements MessageLikeMarker {
    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {

        switch (method - 1) {
            case 0: {
                // Selector 1 returns the constant byte 1 without looking at any field.
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", StatusCodeVerifier.INSTANCE};
                return new RawMessageInfo(StatusMessage.DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                return new StatusMessageBuilder(11);
            }
            case 6: {
                MessageParser parser = StatusMessage.PARSER;
                if (parser == null) {
                    Class lock = StatusMessage.class;
                    synchronized (lock) {
                        parser = StatusMessage.PARSER;
                        if (parser == null) {
                            StatusMessage.PARSER = parser = new ParserProxy(StatusMessage.DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            }
            case 3: {
                // Each selector-4 call creates a separate instance, while selector 6 returns the
                // shared default.
                return new StatusMessage();
            }
            case 5: {
                return StatusMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    private static final StatusMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int code;

    static {
        StatusMessage instance = new StatusMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(StatusMessage.class, instance);
    }

    public static StatusMessage getDefaultInstance() {
        return StatusMessage.DEFAULT_INSTANCE;
    }
}
