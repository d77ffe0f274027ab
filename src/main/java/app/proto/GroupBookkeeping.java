/*
 * Holds an attempt count and a start timestamp, with bit 1 of presenceBits recording whether the
 * timestamp was ever set; the count has no such bit. dynamicMethod answers the runtime's numbered
 * requests, and the static setters change the instance passed to them in place.
 */
package app.proto;

public final class GroupBookkeeping extends GeneratedMessageLite {
    private static final GroupBookkeeping DEFAULT_INSTANCE = new GroupBookkeeping();
    /**
     * Created on the first request number 7 and reused after that.
     */
    private static volatile MessageParser parser;

    static {
        registerDefaultInstance(GroupBookkeeping.class, DEFAULT_INSTANCE);
    }

    private int presenceBits;
    private int attemptCount = 0;
    private long startTimestamp = 0L;

    public static GroupBookkeeping getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new GroupBookkeeping();
            case 5:
                return new GroupBookkeepingBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                if (parser == null) {
                    parser = new ParserProxy(DEFAULT_INSTANCE);
                }
                return parser;
            default:
                return null;
        }
    }

    public final int getAttemptCount() {
        return attemptCount;
    }

    public static void setAttemptCount(GroupBookkeeping message, int value) {
        message.attemptCount = value;
    }

    public final boolean hasStartTimestamp() {
        return (presenceBits & 1) != 0;
    }

    /**
     * The presence bit is set even for 0L, so setStartTimestamp(m, 0L) still makes
     * hasStartTimestamp return true.
     */
    public static void setStartTimestamp(GroupBookkeeping message, long value) {
        message.startTimestamp = value;
        message.presenceBits |= 1;
    }
}
