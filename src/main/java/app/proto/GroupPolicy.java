/*
 * Message holding a single int mode, read through getMode; w answers numbered requests, and the
 * shared default instance is passed to gn.u when the class loads.
 */
package app.proto;

public final class GroupPolicy extends gn {
    private static final GroupPolicy DEFAULT_INSTANCE = new GroupPolicy();

    private int mode;

    public static GroupPolicy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object w(int method, Object arg0, Object arg1) {
        // Request 5 falls to default and yields null, so this type offers no builder here; 7 makes
        // a new ParserProxy each time.
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new GroupPolicy();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new ParserProxy(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final int getMode() {
        return mode;
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
        // is passed here.
        gn.u(GroupPolicy.class, DEFAULT_INSTANCE);
    }
}
