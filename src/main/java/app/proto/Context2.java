/*
 * Message type with four string fields and two boolean fields, all starting empty or false. It
 * answers generic requests through w, which keys on an int selector. Its fields change only
 * through static setters that take the target message, and Context2Builder calls those setters on
 * the message it is building.
 */
package app.proto;

public class Context2 extends gn {
    private static final Context2 DEFAULT_INSTANCE = new Context2();

    private String groupName = "";
    private String packageName = "";
    private String owner = "";
    private String name = "";
    private boolean flag;
    private boolean active;

    public static Context2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Context2Builder newBuilder() {
        // Casts the result of o on the shared default instance to Context2Builder; any other
        // result type throws ClassCastException.
        return (Context2Builder) DEFAULT_INSTANCE.o();
    }

    @Override
    public Object w(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new Context2();
            case 5:
                return new Context2Builder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new ParserProxy(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final String getGroupName() {
        return groupName;
    }

    public final String getPackageName() {
        return packageName;
    }

    public final String getOwner() {
        return owner;
    }

    /**
     * Writes straight into the given message and performs no null check. A null value is stored as
     * it is.
     */
    public static void setOwner(Context2 message, String value) {
        message.owner = value;
    }

    public static void setName(Context2 message, String value) {
        message.name = value;
    }

    public static void setFlag(Context2 message, boolean value) {
        message.flag = value;
    }

    public static void setActive(Context2 message, boolean value) {
        message.active = value;
    }

    static {
        gn.u(Context2.class, DEFAULT_INSTANCE);
    }
}
