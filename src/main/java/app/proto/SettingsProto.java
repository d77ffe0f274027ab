/*
 * Protobuf-lite message made of three sub-message fields, handled by the runtime through
 * dynamicMethod. Its single default instance is registered when the class loads, and its parser is
 * created lazily once and shared.
 */
package app.proto;

public final class SettingsProto extends GeneratedMessageLite implements MessageLikeMarker {
    private static final SettingsProto DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private int bitField0_;
    private ProfileDataProto profile_;
    private MetadataProto extra_;
    private OptionsProto options_;

    static {
        SettingsProto settingsProto = new SettingsProto();
        DEFAULT_INSTANCE = settingsProto;
        // Static registration lets lookups by class reach this instance as soon as the class is
        // loaded.
        GeneratedMessageLite.registerDefaultInstance(SettingsProto.class, settingsProto);
    }

    public static SettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // The selector is shifted by one. 0 gives byte 1, 2 the schema, 3 a new message, 4 a
        // MessageSelector, 5 the default instance and 6 the parser. 1 and other values give null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                // The schema joins the default instance with an info string and a four-entry
                // object table.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new SettingsProto();
            case 4:
                return new MessageSelector(13);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                // The first check avoids locking once the parser exists. The second check, under
                // the class lock, stops two threads from each storing their own.
                if (messageParser == null) {
                    synchronized (SettingsProto.class) {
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
