/*
 * Holds a profile message with header, profile and extra configuration fields. Its default
 * instance is created and registered at class load, and dynamicMethod supplies its per-method
 * objects.
 */
package app.proto;

public final class ProfileMessage2 extends GeneratedMessageLite implements MessageLikeMarker {
    private static final ProfileMessage2 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private HeaderConfig headerConfig_;
    private ProfileConfig profile_;
    private AdvancedConfig extraConfig_;

    @Override // app.proto.GeneratedMessageLite
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // With method shifted by one, 1 returns the byte 1, 3 the message info, 4 a new instance,
        // 5 an IndexedBuilder built with 5, 6 the default and 7 the parser; anything else returns
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                ProfileMessage2 profileMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(profileMessage, "", objects);
            case 4:
                return new IndexedBuilder(5);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Lazy parser creation uses double-checked locking on the class, so only one
                // ParserProxy is ever stored.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProfileMessage2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ParserProxy(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 3:
                return new ProfileMessage2();
            default:
                return null;
        }
    }

    public static ProfileMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ProfileMessage2 defaultInstance = new ProfileMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        // Registration happens after DEFAULT_INSTANCE is assigned, so getDefaultInstance is ready
        // once the class is initialized.
        GeneratedMessageLite.registerDefaultInstance(ProfileMessage2.class, defaultInstance);
    }
}
