/*
 * Defines a message type of int, float, boolean and nested ScoreDetails fields plus a bit field,
 * with one default instance registered at class load. The superclass drives it through
 * dynamicMethod by operation code.
 */
package app.proto;

public final class ScoreMessage extends GeneratedMessageLite implements MessageLikeMarker {

    private static final ScoreMessage DEFAULT_INSTANCE;
    private static volatile MessageParser schema;

    @Override
    public final Object dynamicMethod(int op, Object arg1, Object arg2) {
        switch (op - 1) {
            case 0: return (byte) 1;
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "",
                    new Object[]{"", "", ScoreCategoryVerifier.INSTANCE, "", "", "", "", ""});
            // Returns a fresh instance on each call, unlike op 6, which hands back the shared
            // default.
            case 3: return new ScoreMessage();
            case 4: return new SharedMessageBuilder(13);
            case 5: return DEFAULT_INSTANCE;
            case 6:
                MessageParser p = schema;
                if (p == null) {
                    synchronized (ScoreMessage.class) {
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

    private int category;
    private int rank;
    private float score;
    private boolean active;
    private boolean flagged;
    private int bitField0;
    /**
     * Stays null in the default instance, since no initializer sets it.
     */
    private ScoreDetails details;

    public static ScoreMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ScoreMessage instance = new ScoreMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ScoreMessage.class, instance);
    }
}
