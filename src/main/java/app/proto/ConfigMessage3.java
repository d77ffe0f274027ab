/*
 * Defines a message type with two int fields, version and count, whose presence is tracked in
 * bitField0. A single dynamicMethod entry point hands out a marker byte, the field layout, fresh
 * instances, builders, the shared default instance and a lazily created parser. The default
 * instance is created and registered in the static initializer, and newBuilder and
 * getDefaultInstance both start from it. The static setters write a field and set its presence bit
 * on the message they are given, so they change that message directly.
 */
package app.proto;

public final class ConfigMessage3 extends GeneratedMessageLite implements MessageLikeMarker {
    @Override
    public final Object dynamicMethod(int method, Object arg1, Object arg2) {

        // The selector is shifted down by one, so selector 7 lands on case 6 and returns the
        // parser. Selector 2 and any unlisted value return null.
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(ConfigMessage3.DEFAULT_INSTANCE, "", objects);
            }
            case 4: {
                return new ConfigMessage3Builder(null);
            }
            case 6: {
                MessageParser parser = ConfigMessage3.PARSER;
                if (parser == null) {
                    Class lock = ConfigMessage3.class;
                    synchronized (lock) {
                        parser = ConfigMessage3.PARSER;
                        if (parser == null) {
                            ConfigMessage3.PARSER = parser = new ParserProxy(ConfigMessage3.DEFAULT_INSTANCE);
                        }
                    }
                }

                return parser;
            }
            case 3: {
                return new ConfigMessage3();
            }
            case 5: {
                return ConfigMessage3.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    private static final ConfigMessage3 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int version;
    private int count;

    static {
        ConfigMessage3 instance = new ConfigMessage3();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ConfigMessage3.class, instance);
    }

    public static ConfigMessage3Builder newBuilder() {
        return (ConfigMessage3Builder) ConfigMessage3.DEFAULT_INSTANCE.createBuilder();
    }

    public static void setCount(ConfigMessage3 message, int value) {
        // Bit value 2 marks count as set and bit 1 marks version, so setting both leaves bitField0
        // at 3. The OR keeps any bits that were already set.
        message.bitField0 |= 2;
        message.count = value;
    }

    public static void setVersion(ConfigMessage3 message, int value) {
        message.bitField0 |= 1;
        message.version = value;
    }

    public static ConfigMessage3 getDefaultInstance() {
        return ConfigMessage3.DEFAULT_INSTANCE;
    }
}
