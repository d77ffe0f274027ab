/*
 * Lite message that summarizes a file group: name, alias, version, file count, owner and
 * timestamp. Its fields change only through static setters, which FileGroupSummaryBuilder calls on
 * its own instance, and it answers runtime requests through dynamicMethod.
 */
package app.proto;

public final class FileGroupSummary extends GeneratedMessageLite {
    private static final FileGroupSummary DEFAULT_INSTANCE = new FileGroupSummary();
    /**
     * Created on the first request for method 7 and reused after that; volatile, so a parser
     * assigned by one thread is visible to the others.
     */
    private static volatile MessageParser parser;

    static {
        registerDefaultInstance(FileGroupSummary.class, DEFAULT_INSTANCE);
    }

    private String name = "";
    private String alias = "";
    private int version = 0;
    private int filesCount = 0;
    private String owner = "";
    private long timestamp = 0L;

    public static FileGroupSummary getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static FileGroupSummaryBuilder newBuilder() {
        // Asks the default instance for method 5, which this class answers with a new
        // FileGroupSummaryBuilder, so the cast holds.
        return (FileGroupSummaryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new FileGroupSummary();
            case 5:
                return new FileGroupSummaryBuilder();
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

    public final String getName() {
        return name;
    }

    public static void setName(FileGroupSummary message, String value) {
        // A null string is rejected with NullPointerException before the field changes, so string
        // fields never hold null; the numeric setters have no such check.
        java.util.Objects.requireNonNull(value);
        message.name = value;
    }

    public static void setAlias(FileGroupSummary message, String value) {
        java.util.Objects.requireNonNull(value);
        message.alias = value;
    }

    public static void setVersion(FileGroupSummary message, int value) {
        message.version = value;
    }

    public static void setFilesCount(FileGroupSummary message, int value) {
        message.filesCount = value;
    }

    public static void setOwner(FileGroupSummary message, String value) {
        java.util.Objects.requireNonNull(value);
        message.owner = value;
    }

    public static void setTimestamp(FileGroupSummary message, long value) {
        message.timestamp = value;
    }
}
