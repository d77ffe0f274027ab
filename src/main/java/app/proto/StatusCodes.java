/*
 * Integer status constants; forNumber maps any number outside 1 to 4 to UNKNOWN, so 7 or -1 gives
 * 0, while 3 stays 3.
 */
package app.proto;

public final class StatusCodes {
    public static final int UNKNOWN = 0;
    public static final int PENDING = 1;
    public static final int DOWNLOADED = 2;
    public static final int FAILED = 3;
    public static final int DOWNLOADING = 4;

    public static int forNumber(int number) {
        switch (number) {
            case PENDING:
            case DOWNLOADED:
            case FAILED:
            case DOWNLOADING:
                return number;
            default:
                return UNKNOWN;
        }
    }
}
