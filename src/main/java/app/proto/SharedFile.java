/*
 * A message with a status and a file name, starting as NONE and empty. The w method maps numbered
 * requests to a marker byte, a new instance, a SharedFileBuilder, the shared default or a
 * ParserProxy over it.
 */
package app.proto;

public final class SharedFile extends gn {
    private static final SharedFile DEFAULT_INSTANCE = new SharedFile();

    private FileStatus status = FileStatus.NONE;
    private String fileName = "";

    public static SharedFile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object w(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new SharedFile();
            case 5:
                return new SharedFileBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new ParserProxy(DEFAULT_INSTANCE);
            default:
                // Any request number not listed returns null.
                return null;
        }
    }

    /**
     * Writes the field in place, so passing DEFAULT_INSTANCE would change the shared default
     * itself.
     */
    public static void setStatus(SharedFile message, FileStatus value) {
        message.status = value;
    }

    static {
        gn.u(SharedFile.class, DEFAULT_INSTANCE);
    }
}
