/*
 * Protobuf-lite message holding four int fields and one long, whose behaviour the runtime drives
 * through dynamicMethod. One default instance is built and registered when the class loads. The
 * parser is created lazily on first request and then shared by all callers.
 */
package app.proto;

public final class DeviceInfoProto extends GeneratedMessageLite implements MessageLikeMarker {
    private static final DeviceInfoProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private int bitField0_;
    private int deviceId_;
    private int captcha_;
    private long sentTimeMillis_;
    private int requestToken_;

    static {
        DeviceInfoProto deviceInfoProto = new DeviceInfoProto();
        DEFAULT_INSTANCE = deviceInfoProto;
        // Registering in the static initializer means lookups by class find this instance as soon
        // as the class is loaded.
        GeneratedMessageLite.registerDefaultInstance(DeviceInfoProto.class, deviceInfoProto);
    }

    public static DeviceInfoProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector is shifted down by one before dispatch. 0 returns byte 1, 2 the schema, 3 a
        // new empty message, 4 a builder, 5 the default instance and 6 the parser. 1 and any other
        // value return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The schema pairs the default instance with an info string and an object table,
                // in which two verifier objects sit at fixed positions.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", DeviceIdVerifier.VERIFIER, "", "", "", RequestTokenVerifier.VERIFIER});
            case 3:
                return new DeviceInfoProto();
            case 4:
                return new ProtoBuilder(7);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // Double-checked locking: the volatile field is read once into a local and checked
                // again under the class lock, so only one ParserProxy is ever stored.
                if (messageParser == null) {
                    synchronized (DeviceInfoProto.class) {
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
