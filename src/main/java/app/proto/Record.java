/*
 * A lite protocol message with the same field shape as Profile but its own item and verifier
 * types. The static setters reject null objects and mark presence in presenceBits. newBuilder and
 * dynamicMethod give the message runtime its builder, parser and default instance.
 */
package app.proto;

import java.util.Objects;

public final class Record extends GeneratedMessageLite implements MessageLikeMarker {
    private static volatile MessageParser parser;
    private static final Record DEFAULT_INSTANCE = createDefaultInstance();
    private ItemsMessage primaryAddress;
    private ItemsMessage secondaryAddress;
    private Extras extras;
    private String name = "";
    private String title = "";
    private String subtitle = "";
    private String description = "";
    private String displayName = "";
    private String secondaryName = "";
    private ListField items = EmptyList.EMPTY;
    /**
     * The bits set here are 1 for name, 2 for description, 4 for version, 32 for primaryAddress
     * and 64 for secondaryName. Profile instead uses 2 for version.
     */
    private int presenceBits;
    private int layout;
    private int kind;
    private int mode;
    private int version;
    private int count;

    public Record() {
    }

    public static void setName(Record record, String value) {
        // A null value throws before either the bit or the field is changed.
        Objects.requireNonNull(value);
        record.presenceBits = 1 | record.presenceBits;
        record.name = value;
    }

    public static void setDescription(Record record, String value) {
        Objects.requireNonNull(value);
        record.presenceBits = 2 | record.presenceBits;
        record.description = value;
    }

    public static void setVersion(Record record, int value) {
        // Bit 4 marks version as present even when the value is 0.
        record.presenceBits = 4 | record.presenceBits;
        record.version = value;
    }

    public static void setPrimaryAddress(Record record, ItemsMessage value) {
        Objects.requireNonNull(value);
        // Neither step can fail after the null check, so the record is never left with the bit set
        // but the field unset.
        record.primaryAddress = value;
        record.presenceBits = 32 | record.presenceBits;
    }

    public static void setSecondaryName(Record record, String value) {
        Objects.requireNonNull(value);
        record.presenceBits = 64 | record.presenceBits;
        record.secondaryName = value;
    }

    private static Record createDefaultInstance() {
        Record instance = new Record();
        registerDefaultInstance(Record.class, instance);
        return instance;
    }

    @Override
    public final Object dynamicMethod(int method, Object a, Object b) {
        // Codes are shifted down by one. Cases 3 to 6 return a new Record, a RecordBuilder, the
        // default instance and the lazily created parser, and any other code returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] fields = new Object[]{
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        RecordItem.class,
                        "",
                        "",
                        RecordLayoutVerifier.INSTANCE,
                        "",
                        "",
                        RecordKindVerifier.INSTANCE,
                        "",
                        RecordModeVerifier.INSTANCE,
                        "",
                        "",
                        ""
                };
                Record instance = DEFAULT_INSTANCE;
                return new RawMessageInfo(instance, "", fields);
            case 3:
                return new Record();
            case 4:
                return new RecordBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = Record.parser;
                if (parser == null) {
                    // The volatile field is read again under the class lock, so only one
                    // ParserProxy is created.
                    synchronized (Record.class) {
                        parser = Record.parser;
                        if (parser == null) {
                            parser = new ParserProxy(DEFAULT_INSTANCE);
                            Record.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    public static RecordBuilder newBuilder() {
        // Asks the default instance for a builder and casts it to RecordBuilder.
        return (RecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Record getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
