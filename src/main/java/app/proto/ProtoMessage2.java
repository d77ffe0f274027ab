/*
 * Lite protobuf message with two int fields whose presence is tracked in a bit field. The static
 * block creates and registers the single default instance, and dynamicMethod answers numbered
 * runtime requests with a byte, message info, a new instance, a builder, the default instance or a
 * lazily created shared parser. The static setters store a value and mark its presence bit.
 */
package app.proto;

public final class ProtoMessage2 extends GeneratedMessageLite implements MessageLikeMarker
{
    private static volatile MessageParser PARSER;
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField0;
    private int field1;
    private int field2;
    
    static {
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE = new ProtoMessage2());
    }
    
    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o1) {
        // Requests are numbered from 1, so n minus 1 selects the case; n of 2 and any value
        // outside 1 to 7 return null.
        final int n2 = n - 1;
        if (n2 == 0) {
            return (byte)1;
        }
        if (n2 != 2) {
            if (n2 == 3) {
                return new ProtoMessage2();
            }
            if (n2 == 4) {
                return new ProtoMessage2Builder(null);
            }
            if (n2 == 5) {
                return ProtoMessage2.DEFAULT_INSTANCE;
            }
            if (n2 != 6) {
                return null;
            }
            MessageParser parser;
            // The volatile read lets threads skip the lock once a parser is published, and the
            // recheck under the class lock keeps two threads from each storing one.
            if ((parser = ProtoMessage2.PARSER) == null) {
                synchronized (ProtoMessage2.class) {
                    if ((parser = ProtoMessage2.PARSER) == null) {
                        parser = new ParserProxy(ProtoMessage2.DEFAULT_INSTANCE);
                        ProtoMessage2.PARSER = parser;
                    }
                }
            }
            return parser;
        }
        else {
            final Object[] array = { "", "", "" };
            final ProtoMessage2 defaultInstance = ProtoMessage2.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", array);
        }
    }
    
    public static void setField1(final ProtoMessage2 protoMessage2, final int field1) {
        // Bit 0x1 marks field1 as set and bit 0x2 marks field2, so storing 0 still counts as
        // present.
        protoMessage2.bitField0 |= 0x1;
        protoMessage2.field1 = field1;
    }
    
    public static void setField2(final ProtoMessage2 protoMessage2, final int field2) {
        protoMessage2.bitField0 |= 0x2;
        protoMessage2.field2 = field2;
    }
    
    public static ProtoMessage2Builder newBuilder() {
        return (ProtoMessage2Builder)ProtoMessage2.DEFAULT_INSTANCE.createBuilder();
    }
    
    public static ProtoMessage2 getDefaultInstance() {
        return ProtoMessage2.DEFAULT_INSTANCE;
    }
}
