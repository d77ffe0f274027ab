package app.proto;

public class FileEntry extends gn {
    private static final FileEntry DEFAULT_INSTANCE = new FileEntry();

    private String fileId = "";
    private long byteSize;
    private int checksum;
    private String uri = "";
    private Extras extra;

    public static FileEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object w(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new FileEntry();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getFileId() {
        return fileId;
    }

    public static void setFileId(FileEntry message, String value) {
        message.fileId = value;
    }

    public final long getByteSize() {
        return byteSize;
    }

    public static void setByteSize(FileEntry message, long value) {
        message.byteSize = value;
    }

    public final int getChecksum() {
        return checksum;
    }

    public static void setChecksum(FileEntry message, int value) {
        message.checksum = value;
    }

    public static void setUri(FileEntry message, String value) {
        message.uri = value;
    }

    public final Extras getExtra() {
        return extra;
    }

    public static void setExtra(FileEntry message, Extras value) {
        message.extra = value;
    }

    public final boolean hasExtra() {
        return extra != null;
    }

    static {
        gn.u(FileEntry.class, DEFAULT_INSTANCE);
    }
}
