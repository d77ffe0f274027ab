/*
 * Key/value message with two string fields. Bit 1 of presenceBits marks the key as present and bit
 * 2 marks the value. dynamicMethod answers generic requests by int selector and builds the shared
 * parser only when it is first asked for.
 */
package app.proto;

public final class CustomParam extends GeneratedMessageLite {
    private static final CustomParam DEFAULT_INSTANCE = new CustomParam();
    private static volatile MessageParser parser;

    static {
        registerDefaultInstance(CustomParam.class, DEFAULT_INSTANCE);
    }

    /**
     * Tracks which fields were set explicitly, apart from their values. A field at "" can still
     * read as present.
     */
    private int presenceBits;
    private String key = "";
    private String value = "";

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new CustomParam();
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

    public final String getKey() {
        return key;
    }

    /**
     * Reads only bit 1, so the answer does not depend on what key holds.
     */
    public final boolean hasKey() {
        return (presenceBits & 1) != 0;
    }

    public final String getValue() {
        return value;
    }

    /**
     * Reads only bit 2, so an empty value can still report true.
     */
    public final boolean hasValue() {
        return (presenceBits & 2) != 0;
    }


}
