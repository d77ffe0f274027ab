/*
 * Message recording a group name, package name, timestamp and authority; values are written only
 * through the static setters, which GroupRecordBuilder calls, and only the package name has a
 * getter. The shared default instance is built first and handed to gn.u at class load.
 */
package app.proto;

public final class GroupRecord extends gn {
    private static final GroupRecord DEFAULT_INSTANCE = new GroupRecord();

    private String groupName = "";
    private String packageName = "";
    private long timestamp;
    private String authority = "";

    public static GroupRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static GroupRecordBuilder newBuilder() {
        // The cast fails with ClassCastException if o() returns another builder type.
        return (GroupRecordBuilder) DEFAULT_INSTANCE.o();
    }

    @Override
    public Object w(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new GroupRecord();
            // The builder starts from the shared default instance.
            case 5:
                return new GroupRecordBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new ParserProxy(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public static void setGroupName(GroupRecord message, String value) {
        message.groupName = value;
    }

    public final String getPackageName() {
        return packageName;
    }

    public static void setPackageName(GroupRecord message, String value) {
        message.packageName = value;
    }

    public static void setTimestamp(GroupRecord message, long value) {
        message.timestamp = value;
    }

    public static void setAuthority(GroupRecord message, String value) {
        message.authority = value;
    }

    static {
        // Runs after DEFAULT_INSTANCE's initializer because static initialization follows textual
        // order, so the instance passed is never null.
        gn.u(GroupRecord.class, DEFAULT_INSTANCE);
    }
}
