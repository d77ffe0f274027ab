/*
 * Message with two longs, an optional nested Context2 and a version number. Bit 1 of presenceBits
 * marks context and bit 2 marks version. The static setters write fields on a given message, and
 * newBuilder returns the DurationMessageBuilder that selector 5 creates.
 */
package app.proto;

public final class Entry extends GeneratedMessageLite {
    private static final Entry DEFAULT_INSTANCE = new Entry();
    private static volatile MessageParser parser;

    static {
        registerDefaultInstance(Entry.class, DEFAULT_INSTANCE);
    }

    private int presenceBits;
    private long longA = 0L;
    private long longB = 0L;
    /**
     * Stays null until setContext is called, and getDefaultInstance keeps it null.
     */
    private Context2 context = null;
    private int version = 0;

    public static Entry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DurationMessageBuilder newBuilder() {
        // Casts the builder from createBuilder; a ClassCastException follows if it is not a
        // DurationMessageBuilder.
        return (DurationMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new Entry();
            case 5:
                return new DurationMessageBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                if (parser == null) {
                    parser = new ParserProxy(DEFAULT_INSTANCE);
                }
                return parser;
            default:
                return null;
        }
    }

    /**
     * Neither long setter touches presenceBits, so these fields carry no presence flag.
     */
    public static void setLongA(Entry message, long value) {
        message.longA = value;
    }

    public static void setLongB(Entry message, long value) {
        message.longB = value;
    }

    public static void setContext(Entry message, Context2 value) {
        // Rejects null before changing anything, so a failed call leaves both the field and bit 1
        // as they were.
        java.util.Objects.requireNonNull(value);
        message.context = value;
        message.presenceBits |= 1;
    }

    public static void setVersion(Entry message, int value) {
        // Sets bit 2 even for 0, so an explicit version 0 can be told apart from one that was
        // never set.
        message.version = value;
        message.presenceBits |= 2;
    }


}
