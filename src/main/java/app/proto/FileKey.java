/*
 * Message that keys a shared file by url, checksum and group name, each starting empty. Dispatch
 * uses the same method numbers as the other messages, with a new parser built for each request.
 */
package app.proto;

public final class FileKey extends gn {
    private static final FileKey DEFAULT_INSTANCE = new FileKey();

    private String url = "";
    private String checksum = "";
    private String groupName = "";

    @Override
    public Object w(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new FileKey();
            case 6:
                return DEFAULT_INSTANCE;
            case 7:
                return new ParserProxy(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    static {
        gn.u(FileKey.class, DEFAULT_INSTANCE);
    }
}
