/*
 * Lite protobuf message with three message fields, two int lists and two static list converters.
 * The static block creates the converters, then builds and registers the default instance.
 * dynamicMethod follows the numbered dispatch used by the other messages, and its message info
 * also carries two enum verifiers among its entries.
 */
package app.proto;

public final class ProtoMessageD extends GeneratedMessageLite implements MessageLikeMarker
{
    private static volatile MessageParser PARSER;
    private static final ListConverter NAME_CHECKER;
    private static final ListConverter VALUE_CHECKER;
    private static final ProtoMessageD DEFAULT_INSTANCE;
    private int bitField0;
    private SharedInfoMessage info;
    private PayloadMessage payload;
    private SharedDetailMessage details;
    private IntList field1 = IntArrayList.EMPTY_LIST;
    /**
     * Starts as the same shared empty list as field1.
     */
    private IntList field4 = field1;
    
    static {
        // Both converters are set before the default instance is built in the same static block.
        NAME_CHECKER = new NameConverter();
        VALUE_CHECKER = new ValueConverter();
        GeneratedMessageLite.registerDefaultInstance(ProtoMessageD.class, DEFAULT_INSTANCE = new ProtoMessageD());
    }
    
    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o1) {
        // n minus 1 selects the case; case 1 and values outside 0 to 6 return null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return ProtoMessageD.DEFAULT_INSTANCE;
            }
            case 4: {
                return new PooledMessageBuilder(11);
            }
            case 3: {
                return new ProtoMessageD();
            }
            case 2: {
                final Object[] array = { "", "", "", "", LeadingEnumVerifier.INSTANCE, "", TrailingEnumVerifier.INSTANCE, "" };
                final ProtoMessageD defaultInstance = ProtoMessageD.DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", array);
            }
            case 0: {
                return (byte)1;
            }
            case 6: {
                MessageParser parser;
                // Same lazy parser creation: volatile fast path, then a recheck under the class
                // lock so only one parser is stored.
                if ((parser = ProtoMessageD.PARSER) == null) {
                    synchronized (ProtoMessageD.class) {
                        if ((parser = ProtoMessageD.PARSER) == null) {
                            parser = new ParserProxy(ProtoMessageD.DEFAULT_INSTANCE);
                            ProtoMessageD.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
    }
    
    public static ProtoMessageD getDefaultInstance() {
        return ProtoMessageD.DEFAULT_INSTANCE;
    }
}
