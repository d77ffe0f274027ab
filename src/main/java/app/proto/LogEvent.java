/*
 * A message with six private fields, written only through static setters that take the target
 * message. Its w method answers numbered requests: 1 gives byte 1, 4 a fresh LogEvent, 5 a bn made
 * from the shared default, 6 the default itself, 7 a ParserProxy over it, and any other number
 * null.
 */
package app.proto;

public final class LogEvent extends gn {
    private static final LogEvent DEFAULT_INSTANCE = new LogEvent();

    private int eventType;
    private String groupId = "";
    private int count;
    private long timestamp;
    private String authority = "";
    private String fileName = "";

    @Override
    public Object w(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new LogEvent();
            case 5:
                return new bn(DEFAULT_INSTANCE);
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new ParserProxy(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public static void setEventType(LogEvent message, int value) {
        message.eventType = value;
    }

    public static void setGroupId(LogEvent message, String value) {
        message.groupId = value;
    }

    public static void setCount(LogEvent message, int value) {
        message.count = value;
    }

    public static void setTimestamp(LogEvent message, long value) {
        message.timestamp = value;
    }

    public static void setAuthority(LogEvent message, String value) {
        message.authority = value;
    }

    public static void setFileName(LogEvent message, String value) {
        message.fileName = value;
    }

    public static bn newBuilder() {
        // Casts the result of o on the shared default instance to bn.
        return (bn) DEFAULT_INSTANCE.o();
    }

    static {
        // Static initializers run top to bottom, so DEFAULT_INSTANCE already exists when it is
        // registered with gn here.
        gn.u(LogEvent.class, DEFAULT_INSTANCE);
    }
}
