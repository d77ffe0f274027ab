/*
 * A message of seven fields: a FileStatus that defaults to NONE, a file name, a lease expiry, a
 * sharing checksum, a leased flag, a shared id and a path. Getters are instance methods, while
 * setters are static and take the message to change. w answers numbered requests: 1 gives byte 1,
 * 4 a new MapValue, 5 a new ResponseBuilder, 6 the shared default, 7 a ParserProxy over it, and
 * any other number null. build copies this message into a new Response.
 */
package app.proto;

public final class MapValue extends gn {
    private static final MapValue DEFAULT_INSTANCE = new MapValue();

    private FileStatus status = FileStatus.NONE;
    private String fileName = "";
    private long leaseExpiry;
    private String sharingChecksum = "";
    private boolean leased;
    private String sharedId = "";
    private String path = "";

    public static MapValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ResponseBuilder newBuilder() {
        // Casts the result of o on the shared default instance to ResponseBuilder.
        return (ResponseBuilder) DEFAULT_INSTANCE.o();
    }

    @Override
    public Object w(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new MapValue();
            case 5:
                return new ResponseBuilder();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new ParserProxy(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public final FileStatus getStatus() {
        return status;
    }

    public static void setStatus(MapValue message, FileStatus value) {
        message.status = value;
    }

    public final String getFileName() {
        return fileName;
    }

    public static void setFileName(MapValue message, String value) {
        message.fileName = value;
    }

    public final long getLeaseExpiry() {
        return leaseExpiry;
    }

    public static void setLeaseExpiry(MapValue message, long value) {
        message.leaseExpiry = value;
    }

    public static void setSharingChecksum(MapValue message, String value) {
        message.sharingChecksum = value;
    }

    public final String getSharedId() {
        return sharedId;
    }

    public final String getPath() {
        return path;
    }

    public static void setPath(MapValue message, String value) {
        message.path = value;
    }

    public final boolean isLeased() {
        return leased;
    }

    /**
     * Takes no value; each call sets leased to true.
     */
    public static void setAndroidShared(MapValue message) {
        message.leased = true;
    }

    public final Response build() {
        Response response = new Response();
        // The new Response is filled from this message by startFrom before it is returned.
        response.startFrom(this);
        return response;
    }

    static {
        // Static initializers run top to bottom, so DEFAULT_INSTANCE already exists when it is
        // registered with gn here.
        gn.u(MapValue.class, DEFAULT_INSTANCE);
    }
}
