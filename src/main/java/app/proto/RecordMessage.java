/*
 * Defines a message type of seven int fields, one of them a bit field, with a single default
 * instance created and registered at class load. dynamicMethod answers the superclass by operation
 * code and lazily caches a parser in a volatile static field.
 */
package app.proto;

public final class RecordMessage extends GeneratedMessageLite implements MessageLikeMarker {

    private static final RecordMessage DEFAULT_INSTANCE;
    private static volatile MessageParser schema;

    @Override
    public final Object dynamicMethod(int op, Object arg1, Object arg2) {
        switch (op - 1) {
            case 0: return (byte) 1;
            // Builds a new info object on each call, embedding the total and count verifier
            // singletons in its object array.
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "",
                    new Object[]{"", "", RecordTotalVerifier.INSTANCE, "", RecordCountVerifier.INSTANCE, "", "", "", ""});
            case 3: return new RecordMessage();
            case 4: return new IndexedMessageBuilder(5);
            case 5: return DEFAULT_INSTANCE;
            case 6:
                MessageParser p = schema;
                if (p == null) {
                    synchronized (RecordMessage.class) {
                        p = schema;
                        // The second null check under the lock stops two threads that both saw
                        // null from each publishing a different parser.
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

    private int bitField0;
    private int total;
    private int count;
    private int width;
    private int height;
    private int depth;
    private int weight;

    public static RecordMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        RecordMessage instance = new RecordMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(RecordMessage.class, instance);
    }
}
