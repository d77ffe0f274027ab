/*
 * Message holding an AES-GCM key string. Bit 1 of presenceBits marks the key as set. dynamicMethod
 * answers generic requests by int selector and keeps one lazily built parser.
 */
package app.proto;

public final class EncryptSpec extends GeneratedMessageLite {
    private static final EncryptSpec DEFAULT_INSTANCE = new EncryptSpec();
    private static volatile MessageParser parser;

    static {
        registerDefaultInstance(EncryptSpec.class, DEFAULT_INSTANCE);
    }

    /**
     * Records whether the key was set, apart from its text, so hasAesGcmKey does not depend on the
     * key being non-empty.
     */
    private int presenceBits;
    private String aesGcmKey = "";

    public static EncryptSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new EncryptSpec();
            case 5:
                return new Builder(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                // Builds the ParserProxy on the first case 7 request and returns the stored one
                // after that.
                if (parser == null) {
                    parser = new ParserProxy(DEFAULT_INSTANCE);
                }
                return parser;
            default:
                return null;
        }
    }

    public final String getAesGcmKey() {
        return aesGcmKey;
    }

    /**
     * Checks only bit 1, so a key explicitly set to "" can still report true.
     */
    public final boolean hasAesGcmKey() {
        return (presenceBits & 1) != 0;
    }


}
