/*
 * A message with five fields: required network type, checksum, url, max bytes and user id. Setters
 * are static and take the target message, and there are getters only for checksum, url and user
 * id. w answers numbered requests: 1 gives byte 1, 4 a new Options, 5 a new
 * DownloadConstraintsBuilder, 6 the shared default and 7 a ParserProxy over it; any other number
 * yields null.
 */
package app.proto;

public final class Options extends gn {
    private static final Options DEFAULT_INSTANCE = new Options();

    private int requiredNetworkType;
    private String checksum = "";
    private String url = "";
    private int maxBytes;
    private int userId;

    public static Options getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static DownloadConstraintsBuilder newBuilder() {
        // Casts the result of o on the shared default instance to DownloadConstraintsBuilder.
        return (DownloadConstraintsBuilder) DEFAULT_INSTANCE.o();
    }

    @Override
    public Object w(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new Options();
            case 5:
                return new DownloadConstraintsBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new ParserProxy(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public static void setRequiredNetworkType(Options message, int value) {
        message.requiredNetworkType = value;
    }

    public final String getChecksum() {
        return checksum;
    }

    public static void setChecksum(Options message, String value) {
        message.checksum = value;
    }

    public final String getUrl() {
        return url;
    }

    public static void setUrl(Options message, String value) {
        message.url = value;
    }

    public static void setMaxBytes(Options message, int value) {
        message.maxBytes = value;
    }

    public final int getUserId() {
        return userId;
    }

    static {
        // Static initializers run top to bottom, so DEFAULT_INSTANCE already exists when it is
        // registered with gn here.
        gn.u(Options.class, DEFAULT_INSTANCE);
    }
}
