/*
 * Message that pairs a file's status, starting at NONE, with its file name, starting empty.
 */
package app.proto;

public final class FileRecord extends gn {
    private static final FileRecord DEFAULT_INSTANCE = new FileRecord();

    private FileStatus status = FileStatus.NONE;
    private String fileName = "";

    @Override
    public Object w(int method, Object arg0, Object arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 4:
                return new FileRecord();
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

    public final String getFileName() {
        return fileName;
    }

    static {
        gn.u(FileRecord.class, DEFAULT_INSTANCE);
    }
}
