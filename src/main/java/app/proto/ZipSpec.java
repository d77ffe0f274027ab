/*
 * Message with one string field, target, plus a presence bit that tells whether the field was set.
 * dynamicMethod answers the message runtime's requests by code. It builds the parser on first
 * request and reuses it after that.
 */
package app.proto;

public final class ZipSpec extends GeneratedMessageLite {
    private static final ZipSpec DEFAULT_INSTANCE = new ZipSpec();
    private static volatile MessageParser parser;

    static {
        registerDefaultInstance(ZipSpec.class, DEFAULT_INSTANCE);
    }

    private int presenceBits;
    /**
     * Starts as "" so an unset field reads as empty; hasTarget, not the string, tells set from
     * unset.
     */
    private String target = "";

    public static ZipSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new ZipSpec();
            case 5:
                return new Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Created lazily without a lock. Two racing threads may each build a proxy; both
                // wrap the same default instance, and the volatile field keeps the one written
                // last.
                if (parser == null) {
                    parser = new ParserProxy(DEFAULT_INSTANCE);
                }
                return parser;
            default:
                return null;
        }
    }

    public final String getTarget() {
        return target;
    }

    public final boolean hasTarget() {
        // Bit 0 marks target as set: presenceBits 0b101 gives true, 0b100 false.
        return (presenceBits & 1) != 0;
    }
}
