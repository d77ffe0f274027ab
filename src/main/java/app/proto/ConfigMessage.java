/*
 * Defines a message type with a label and two int fields, whose one shared default instance is
 * created and registered during class initialization; the superclass reaches everything else
 * through dynamicMethod by operation code.
 */
package app.proto;

public final class ConfigMessage extends GeneratedMessageLite implements MessageLikeMarker {

    private static final ConfigMessage DEFAULT_INSTANCE;
    private static volatile MessageParser schema;

    @Override
    public final Object dynamicMethod(int op, Object arg1, Object arg2) {
        // Codes are shifted down by one, so op 1 returns the byte 1 and op 7 returns the parser;
        // op 2 and any code outside 1 to 7 reach default and return null.
        switch (op - 1) {
            case 0: return (byte) 1;
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "",
                    new Object[]{"", "", ""});
            case 3: return new ConfigMessage();
            case 4: return new SharedMessageBuilder(0);
            case 5: return DEFAULT_INSTANCE;
            case 6:
                MessageParser p = schema;
                if (p == null) {
                    // Rechecking under the class lock lets only the first of several racing
                    // threads build the parser, and the volatile field publishes it to the rest.
                    synchronized (ConfigMessage.class) {
                        p = schema;
                        if (p == null) {
                            p = new ParserProxy(DEFAULT_INSTANCE);
                            schema = p;
                        }
                    }
                }
                return p;
            default: return null;
        }
    }

    private String label = "";
    private int version;
    private int flags;

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ConfigMessage instance = new ConfigMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage.class, instance);
    }
}
