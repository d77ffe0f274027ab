package app.proto;

public final class FileKey extends gn {
    private static final FileKey DEFAULT_INSTANCE = new FileKey();

    private String url = "";
    private String checksum = "";
    private String groupName = "";

    public static FileKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object w(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new FileKey();
            case 6:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final String getUrl() {
        return url;
    }

    public static void setUrl(FileKey message, String value) {
        message.url = value;
    }

    public final String getChecksum() {
        return checksum;
    }

    public static void setChecksum(FileKey message, String value) {
        message.checksum = value;
    }

    public final String getGroupName() {
        return groupName;
    }

    public static void setGroupName(FileKey message, String value) {
        message.groupName = value;
    }

    static {
        gn.u(FileKey.class, DEFAULT_INSTANCE);
    }
}
