/*
 * Lite protocol-buffer message holding one name string with a presence bit. The message runtime
 * calls dynamicMethod with an index to get the init flag, schema info, new instances, builders,
 * the shared default instance or a lazily made parser. The default instance is made and registered
 * when the class loads, and all builders start from it.
 */
package app.proto;

import java.util.Objects;

public final class NameMessage extends GeneratedMessageLite implements MessageLikeMarker {

    public static NameMessageBuilder newBuilder() {
        return (NameMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Bit 0x1 records that a name was set.
     */
    private int bitField0;
    private String name_ = "";

        // Dispatches on the method index requested by the message runtime.
        @Override
        public final Object dynamicMethod(int i, Object target, Object arg1) {
            // Shifting the index by one makes case 0 answer index 1; index 2 and any index not
            // listed return null.
            switch (i - 1) {
                case 0: {
                    // Returns 1 as a byte, so the message always counts as initialized.
                    return (byte) 1;
                }
                case 2: {
                    Object[] objects = {"", ""};
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                }
                case 3: {
                    return new NameMessage();
                }
                case 4: {
                    return new NameMessageBuilder(null);
                }
                case 5: {
                    return DEFAULT_INSTANCE;
                }
                case 6: {
                    MessageParser parser = PARSER;
                    // Double-checked locking: the volatile field is read again inside the class
                    // lock, so at most one parser is made and stored.
                    if (parser == null) {
                        synchronized (NameMessage.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new ParserProxy(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
            }
            return null;
        }

        private static volatile MessageParser PARSER;
        /**
         * Declared before the static block, so it already holds a value when registered.
         */
        private static final NameMessage DEFAULT_INSTANCE = new NameMessage();

        static {
            GeneratedMessageLite.registerDefaultInstance(NameMessage.class, DEFAULT_INSTANCE);
        }

        public static NameMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

    public static void setName(NameMessage target, String str) {
        Objects.requireNonNull(str);
        // The presence bit is set before the value is stored; a null string is refused first,
        // leaving the message unchanged.
        target.bitField0  |= 0x1;
        target.name_ = str;
    }
}
