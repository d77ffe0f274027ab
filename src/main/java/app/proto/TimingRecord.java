/*
 * Protobuf-lite style timing message with nanos, seconds and startMillis fields. Each field is
 * paired with a presence bit that its static setter turns on. Builders come from the default
 * instance through newBuilder, and dispatchMethod answers the runtime's numbered requests,
 * creating the parser lazily under the class lock.
 */
package app.proto;

public final class TimingRecord extends LiteMessage
    implements MessageLikeMarker
{

    private static final TimingRecord DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField;
    private int nanos;
    private long seconds;
    private long startMillis;

    static 
    {
        DEFAULT_INSTANCE = new TimingRecord();
        LiteMessage.registerDefaultInstance(TimingRecord.class, DEFAULT_INSTANCE);
    }

    public static void setNanos(TimingRecord timingrecord, int i)
    {
        // ORs in bit 1 so presence bits set earlier stay set. For example, setSeconds (bit 2)
        // followed by setNanos leaves bitField at 3.
        timingrecord.bitField = 1 | timingrecord.bitField;
        timingrecord.nanos = i;
    }

    public static void setSeconds(TimingRecord timingrecord, long l)
    {
        // Bit 2 marks seconds as present.
        timingrecord.bitField = 2 | timingrecord.bitField;
        timingrecord.seconds = l;
    }

    public static void setStartMillis(TimingRecord timingrecord, long l)
    {
        // Bit 4 marks startMillis as present, so setting all three fields gives bitField 7.
        timingrecord.bitField = 4 | timingrecord.bitField;
        timingrecord.startMillis = l;
    }

    @Override
    public final Object dispatchMethod(int i, Object obj, Object obj1)
    {
        // Codes are shifted by one. Code 7 breaks out to the parser code below, while code 2 and
        // unknown codes return null.
        switch (i - 1)
        {
        default:
            return null;

        case 0:
            return Byte.valueOf((byte)1);

        case 2:
            Object obj2[] = new Object[4];
            obj2[0] = "";
            obj2[1] = "";
            obj2[2] = "";
            obj2[3] = "";
            return new MessageLayout(DEFAULT_INSTANCE, "", obj2);

        case 3:
            return new TimingRecord();

        case 4:
            return new TimingRecordBuilder(null);

        case 5:
            return DEFAULT_INSTANCE;

        case 6:
            break;
        }
        // Double-checked locking: the volatile read avoids locking once the parser exists, and the
        // read again under the lock stops two threads from each creating one.
        MessageParser parser = PARSER;
        if (parser == null)
        {
            synchronized (TimingRecord.class)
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

    public static TimingRecordBuilder newBuilder()
    {
        // Casts the default instance's builder to TimingRecordBuilder, the type that
        // dispatchMethod returns for code 5.
        return (TimingRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TimingRecord defaultInstance()
    {
        return DEFAULT_INSTANCE;
    }
}
