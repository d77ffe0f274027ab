/*
 * Defines a message type of four strings, three ints, a long and two booleans, with one default
 * instance created and registered at class load. dynamicMethod serves the superclass by operation
 * code: it hands out a fresh instance, a builder, the shared default, or a parser that is created
 * lazily and cached in a volatile static field.
 */
package app.proto;

public final class ModelInfoMessage extends GeneratedMessageLite implements MessageLikeMarker {

    private static final ModelInfoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser schema;

    @Override
    public final Object dynamicMethod(int op, Object arg1, Object arg2) {
        switch (op - 1) {
            case 0: return (byte) 1;
            // Builds a new info object on each call, embedding the size and revision verifier
            // singletons in the object array passed with the default instance.
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "",
                    new Object[]{"", "", "", "", ModelInfoSizeBytesVerifier.INSTANCE, "", "", "", ModelInfoRevisionVerifier.INSTANCE, "", "", ""});
            case 3: return new ModelInfoMessage();
            case 4: return new MultiMessageBuilder(9);
            case 5: return DEFAULT_INSTANCE;
            case 6:
                MessageParser p = schema;
                if (p == null) {
                    // The second null check under the lock stops two threads that both saw null
                    // from each publishing a different parser.
                    synchronized (ModelInfoMessage.class) {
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

    private String name = "";
    private String author = "";
    private String description = "";
    private String checksum = "";
    private int sizeBytes;
    private long timestampMillis;
    private int revision;
    private boolean enabled;
    private boolean verified;
    private int bitField0;

    public static ModelInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ModelInfoMessage instance = new ModelInfoMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ModelInfoMessage.class, instance);
    }
}
