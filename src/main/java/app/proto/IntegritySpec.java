/*
 * Message carrying a SHA-256 text, empty until set, with bit 1 of presenceBits telling whether it
 * is present; dynamicMethod answers the runtime's numbered requests.
 */
package app.proto;

public final class IntegritySpec extends GeneratedMessageLite {
    private static final IntegritySpec DEFAULT_INSTANCE = new IntegritySpec();
    /**
     * Created on the first request number 7 and reused after that.
     */
    private static volatile MessageParser parser;

    static {
        registerDefaultInstance(IntegritySpec.class, DEFAULT_INSTANCE);
    }

    private int presenceBits;
    private String sha256 = "";

    public static IntegritySpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new IntegritySpec();
            case 5:
                // A plain Builder made directly around the shared default instance.
                return new Builder(DEFAULT_INSTANCE);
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

    public final String getSha256() {
        return sha256;
    }

    /**
     * Only the bit decides, whatever getSha256 holds.
     */
    public final boolean hasSha256() {
        return (presenceBits & 1) != 0;
    }


}
