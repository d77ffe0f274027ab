/*
 * Message holding one long timestamp. It answers the message base's requests in w, which gn's
 * dynamicMethod forwards to.
 */
package app.proto;

public final class VersionRecord extends gn {
    private static final VersionRecord DEFAULT_INSTANCE = new VersionRecord();

    private long timestamp;

    public static VersionRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object w(int method, Object arg0, Object arg1) {
        // Codes: 1 gives the byte 1, 4 a new record, 5 a new VersionRecordBuilder, 6 the shared
        // default and 7 a ParserProxy over it. Any other code gives null.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new VersionRecord();
            case 5:
                return new VersionRecordBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // A new proxy is made on every request; nothing is cached.
                return new ParserProxy(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    /**
     * Writes the field directly on the given message, without going through a builder.
     */
    public static void setTimestamp(VersionRecord message, long value) {
        message.timestamp = value;
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned when
        // it is registered here.
        gn.u(VersionRecord.class, DEFAULT_INSTANCE);
    }
}
