/*
 * Message that holds a file's id, byte size, checksum, uri and extra data. Its fields are set
 * through static setters, and it answers runtime requests through w.
 */
package app.proto;

public class FileEntry extends gn {
    private static final FileEntry DEFAULT_INSTANCE = new FileEntry();

    /**
     * The strings start empty rather than null, and extra stays null until it is set.
     */
    private String fileId = "";
    private long byteSize;
    private int checksum;
    private String uri = "";
    private Extras extra;

    @Override
    public Object w(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new FileEntry();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new ParserProxy(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public static void setFileId(FileEntry message, String value) {
        message.fileId = value;
    }

    public static void setByteSize(FileEntry message, long value) {
        message.byteSize = value;
    }

    public static void setChecksum(FileEntry message, int value) {
        message.checksum = value;
    }

    public static void setUri(FileEntry message, String value) {
        message.uri = value;
    }

    public static void setExtra(FileEntry message, Extras value) {
        message.extra = value;
    }

    static {
        // Passes the default instance to gn.u when the class loads. This runs after
        // DEFAULT_INSTANCE is assigned, because static initializers run in textual order.
        gn.u(FileEntry.class, DEFAULT_INSTANCE);
    }
}
