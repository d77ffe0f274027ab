/*
 * Message type with no fields; class initialization registers its single default instance for
 * runtime lookups.
 */
package app.proto;

public final class ReportMessage extends PlainMessage {
    private static final ReportMessage DEFAULT_INSTANCE = new ReportMessage();

    static {
        registerDefaultInstance(ReportMessage.class, DEFAULT_INSTANCE);
    }

    public static ReportMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    protected PlainMessage newInstance() {
        // Returns a new instance, never the shared default.
        return new ReportMessage();
    }
}
