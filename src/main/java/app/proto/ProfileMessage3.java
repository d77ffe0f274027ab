/*
 * Defines a message type with an entry, an int type and an int code, with presence tracked in
 * bitField0. It answers dynamicMethod selectors in the same layout as the other message classes
 * here. Unlike them, its field layout array also carries TypeCodeVerifier and StatusCodeVerifier
 * instances next to the field entries. The registered default instance is the only instance
 * exposed publicly.
 */
package app.proto;

public final class ProfileMessage3 extends GeneratedMessageLite implements MessageLikeMarker {
    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {

        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", "", TypeCodeVerifier.INSTANCE, "", StatusCodeVerifier.INSTANCE};
                return new RawMessageInfo(ProfileMessage3.DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                // Selector 5 yields a new builder on every call.
                return new ProfileMessageBuilder(8);
            }
            case 6: {
                MessageParser parser = ProfileMessage3.PARSER;
                if (parser == null) {
                    Class lock = ProfileMessage3.class;
                    synchronized (lock) {
                        parser = ProfileMessage3.PARSER;
                        if (parser == null) {
                            ProfileMessage3.PARSER = parser = new ParserProxy(ProfileMessage3.DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            }
            case 3: {
                // Selector 4 (case 3) returns a new, empty instance rather than the shared
                // default.
                return new ProfileMessage3();
            }
            case 5: {
                return ProfileMessage3.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    private static final ProfileMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private ProfileEntry entry;
    private int type;
    private int code;

    static {
        ProfileMessage3 instance = new ProfileMessage3();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProfileMessage3.class, instance);
    }

    public static ProfileMessage3 getDefaultInstance() {
        return ProfileMessage3.DEFAULT_INSTANCE;
    }
}
