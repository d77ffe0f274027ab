/*
 * Download states of a file, each tied to a fixed integer from 0 to 5.
 */
package app.proto;

public enum FileStatus {
    NONE(0),
    SUBSCRIBED(1),
    DOWNLOAD_IN_PROGRESS(2),
    DOWNLOAD_COMPLETE(3),
    DOWNLOAD_FAILED(4),
    CORRUPTED(5);

    public final int value;

    FileStatus(int value) {
        this.value = value;
    }

    /**
     * Searches the constants in order; an unknown number such as 9 gives null rather than
     * throwing.
     */
    public static FileStatus forNumber(int value) {
        for (FileStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }
}
