/*
 * Lite protocol-buffer message holding a tag string and a value string. The message runtime calls
 * dynamicMethod with an index to get the init flag, schema info, new instances, builders, the
 * shared default instance or a parser that is made on first request.
 */
package app.proto;

public final class TagValueMessage extends GeneratedMessageLite implements MessageLikeMarker {
    private int bitField0;
    private String tag_ = "";
    private String value_ = "";

    public final String getTag() {
        return tag_;
    }

        // Dispatches on the method index requested by the message runtime.
        @Override
        public final Object dynamicMethod(int i, Object target, Object arg1) {
            // The index is shifted by one; 2, and any other index not handled below, return null.
            int methodToInvoke = i - 1;
            if (methodToInvoke == 0) {
                // Reports the message as always initialized.
                return (byte) 1;
            }
            if (methodToInvoke == 2) {
                Object[] objects = {"", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            if (methodToInvoke == 3) {
                return new TagValueMessage();
            }
            if (methodToInvoke == 4) {
                // Builders come from the shared MessageBuilder class, chosen by its numeric
                // argument.
                return new MessageBuilder(24);
            }
            if (methodToInvoke == 5) {
                return DEFAULT_INSTANCE;
            }
            if (methodToInvoke != 6) {
                return null;
            }
            MessageParser parser = PARSER;
            // The volatile field is read again under the class lock, so two threads cannot both
            // make and store a parser.
            if (parser == null) {
                synchronized (TagValueMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new ParserProxy(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }

        /**
         * Made before the static block runs, so the registration sees a non-null instance.
         */
        private static final TagValueMessage DEFAULT_INSTANCE = new TagValueMessage();

        static {
            GeneratedMessageLite.registerDefaultInstance(TagValueMessage.class, DEFAULT_INSTANCE);
        }

        public static TagValueMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

    public final String getValue() {
        return value_;
    }

    private static volatile MessageParser PARSER;
}
