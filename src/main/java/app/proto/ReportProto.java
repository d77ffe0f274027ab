/*
 * Protobuf-lite message with three sub-message fields, an int and a float, all driven by the
 * runtime through dynamicMethod. A single default instance is made and registered when the class
 * loads, and one parser is created lazily on first request and then shared.
 */
package app.proto;

public final class ReportProto extends GeneratedMessageLite implements MessageLikeMarker {
    private static final ReportProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private int bitField0_;
    private ProfileDataProto data_;
    private FlagsProto flags_;
    private MetadataProto meta_;
    private int size_;
    private float state_;

    static {
        ReportProto reportProto = new ReportProto();
        DEFAULT_INSTANCE = reportProto;
        // Registration happens during class loading, so a lookup by class finds this default
        // instance from the start.
        GeneratedMessageLite.registerDefaultInstance(ReportProto.class, reportProto);
    }

    public static ReportProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector is reduced by one before dispatch. 0 yields byte 1, 2 the schema, 3 a new
        // empty message, 4 a builder, 5 the default instance and 6 the parser. 1 and anything else
        // yield null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The schema pairs the default instance with an info string and a six-entry object
                // table.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new ReportProto();
            case 4:
                return new ProtoBuilder(11);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // The volatile field is read into a local, then checked again under the class
                // lock, so concurrent first callers all end up sharing one ParserProxy.
                if (messageParser == null) {
                    synchronized (ReportProto.class) {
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
