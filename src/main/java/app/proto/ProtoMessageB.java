/*
 * Lite protobuf message with three message fields and a presence bit field. A static block
 * registers the default instance, and dynamicMethod returns a byte, message info, a new instance,
 * a builder, the default instance or a parser created once under the class lock.
 */
package app.proto;

public final class ProtoMessageB extends GeneratedMessageLite implements MessageLikeMarker
{
    private static volatile MessageParser PARSER;
    private static final ProtoMessageB DEFAULT_INSTANCE;
    private int bitField0;
    private SharedInfoMessage field1;
    private EntryMessage field2;
    private SharedDetailMessage field3;
    
    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageB.class, DEFAULT_INSTANCE = new ProtoMessageB());
    }
    
    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o1) {
        // Dispatch is on n minus 1: n of 6 gives case 5 and the default instance, while case 1 and
        // values outside 0 to 6 return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return ProtoMessageB.DEFAULT_INSTANCE;
            }
            case 4: {
                return new MergedMessageBuilder(5);
            }
            case 3: {
                return new ProtoMessageB();
            }
            case 2: {
                final Object[] array = { "", "", "", "" };
                final ProtoMessageB defaultInstance = ProtoMessageB.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", array);
            }
            case 0: {
                return (byte)1;
            }
            case 6: {
                MessageParser parser;
                // The volatile read skips locking once a parser exists; the locked recheck means
                // only one parser is ever stored.
                if ((parser = ProtoMessageB.PARSER) == null) {
                    synchronized (ProtoMessageB.class) {
                        if ((parser = ProtoMessageB.PARSER) == null) {
                            parser = new ParserProxy(ProtoMessageB.DEFAULT_INSTANCE);
                            ProtoMessageB.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }
    
    public static ProtoMessageB getDefaultInstance() {
        return ProtoMessageB.DEFAULT_INSTANCE;
    }
}
