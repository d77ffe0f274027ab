/*
 * Protobuf-lite style message holding two strings, first and second, each with its own presence
 * bit. The static block registers the default instance with LiteMessage. dispatchMethod answers
 * the runtime's numbered requests with the initialization state, a layout, a new instance, a
 * builder, the default instance or a lazily made parser. The getters return the stored string,
 * while hasFirst and hasSecond read bits 1 and 2 of bitField. This lets an empty string be told
 * apart from an absent field.
 */
package app.proto;

public final class TextPairMessage extends LiteMessage implements MessageLikeMarker
{
    private static final TextPairMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private String first;
    private String second;

    static
    {
        DEFAULT_INSTANCE = new TextPairMessage();
        LiteMessage.registerDefaultInstance(TextPairMessage.class, DEFAULT_INSTANCE);
    }

    public TextPairMessage()
    {
        first = "";
        second = "";
    }

    @Override
    public final Object dispatchMethod(int i, Object obj, Object obj1)
    {
        // Codes are shifted by one: code 1 is case 0, and code 2 and any code outside 1 to 7
        // return null.
        switch (i - 1) {
        default:
            return null;
        case 0:
            return Byte.valueOf((byte)1);

        case 2:
            Object aobj[] = new Object[3];
            aobj[0] = "";
            aobj[1] = "";
            aobj[2] = "";
            // The layout is built from the default instance, a descriptor string and a
            // three-element object array.
            return new MessageLayout(DEFAULT_INSTANCE, "", aobj);

        case 3:
            return new TextPairMessage();

        case 4:
            // Code 5 returns a new builder for this message type.
            return new SelectorBuilder(22);

        case 5:
            return DEFAULT_INSTANCE;

        case 6:
            // Double-checked locking on a volatile field creates at most one parser per class,
            // even when threads race.
            MessageParser parser = PARSER;
            if (parser == null)
            {
                synchronized (TextPairMessage.class)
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

    public static TextPairMessage defaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    public final String getFirst()
    {
        return first;
    }

    public final boolean hasFirst()
    {
        // Bit value 1 marks first as present; getFirst still returns the empty string when the
        // field is absent.
        return (bitField & 1) != 0;
    }

    public final String getSecond()
    {
        return second;
    }

    public final boolean hasSecond()
    {
        // Bit value 2 tracks second independently of first.
        return (bitField & 2) != 0;
    }

}
