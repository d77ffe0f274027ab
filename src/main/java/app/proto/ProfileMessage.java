/*
 * Protobuf-lite style message with name, title, label and description strings, three int fields
 * and a presence bit field. The static block registers the default instance with LiteMessage when
 * the class loads. dispatchMethod answers the runtime's numbered requests: initialization state,
 * field layout, a new instance, a builder, the default instance, or a parser created lazily.
 */
package app.proto;

public final class ProfileMessage extends LiteMessage implements MessageLikeMarker
{
    private static final ProfileMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private String description;
    private String label;
    private String name;
    private int ordinalValue;
    private int sizeValue;
    private int timestamp;
    private String title;

    static
    {
        DEFAULT_INSTANCE = new ProfileMessage();
        LiteMessage.registerDefaultInstance(ProfileMessage.class, DEFAULT_INSTANCE);
    }

    public ProfileMessage()
    {
        // Strings start empty rather than null, so unset string fields never read as null.
        name = "";
        title = "";
        label = "";
        description = "";
    }

    @Override
    public final Object dispatchMethod(int i, Object obj, Object obj1)
    {
        // Request codes are shifted by one, so code 1 maps to case 0. Code 2, codes of 8 or more,
        // and codes below 1 fall to default and return null.
        switch (i - 1) {
        default:
            return null;
        case 0:
            // Reports the message as initialized, with the value 1.
            return Byte.valueOf((byte)1);

        case 2:
            Object aobj[] = new Object[8];
            aobj[0] = "";
            aobj[1] = "";
            aobj[2] = "";
            aobj[3] = "";
            aobj[4] = "";
            aobj[5] = "";
            aobj[6] = "";
            aobj[7] = "";
            // The layout is built from the default instance, a descriptor string and an
            // eight-element object array.
            return new MessageLayout(DEFAULT_INSTANCE, "", aobj);

        case 3:
            return new ProfileMessage();

        case 4:
            return new SharedBuilder(16);

        case 5:
            return DEFAULT_INSTANCE;

        case 6:
            // Double-checked locking: the volatile read skips the lock once the parser is set, and
            // the read again inside the lock keeps two threads from each creating one.
            MessageParser parser = PARSER;
            if (parser == null)
            {
                synchronized (ProfileMessage.class)
                {
                    parser = PARSER;
                    if (parser == null)
                    {
                        parser = new ParserProxy(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
    }

    public static ProfileMessage defaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
}
