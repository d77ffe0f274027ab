/*
 * Defines a small message type with an int bits field, an int version field and a float ratio, in
 * the generated-lite pattern. It registers one default instance and answers framework requests by
 * operation code through dynamicMethod. Its parser is created lazily and shared by all callers.
 */
package app.proto;

public final class Measurement extends GeneratedMessageLite implements MessageLikeMarker {
    private static volatile MessageParser parser;
    private static final Measurement defaultInstance = new Measurement();
    private int bits_;
    private int version_;
    private float ratio_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Measurement.class, defaultInstance);
    }

    public static Measurement getDefaultInstance() {
        return defaultInstance;
    }

    /**
     * Operation code i maps to case i - 1, so a call with 4 reaches case 3 and returns a fresh
     * instance; codes without a case, including 2, return null.
     */
    @Override
    public final Object dynamicMethod(int i, Object input, Object extra) {
        // Operation codes start at one.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", VersionVerifier.INSTANCE, ""};
                return new RawMessageInfo(defaultInstance, "", objArr);
            case 3:
                return new Measurement();
            case 4:
                return new TypedBuilder(20);
            case 5:
                return defaultInstance;
            case 6:
                // Double-checked locking: the volatile field lets calls skip the lock once a
                // parser exists, and the second read inside the lock stops two threads from each
                // creating one.
                MessageParser messageParser = parser;
                if (messageParser == null) {
                    synchronized (Measurement.class) {
                        messageParser = parser;
                        if (messageParser == null) {
                            messageParser = new ParserProxy(defaultInstance);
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
