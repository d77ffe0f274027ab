/*
 * Download states, each with a wire number and a text code; forNumber maps a number back to its
 * constant.
 */
package app.proto;

public enum GroupStatus {
    UNSPECIFIED(0, "UNSPECIFIED"),
    DOWNLOADED(1, "DOWNLOADED"),
    PENDING(2, "PENDING"),
    FAILED(3, "FAILED");

    public final int value;
    public final String code;

    GroupStatus(int value, String code) {
        this.value = value;
        this.code = code;
    }

    public static GroupStatus forNumber(int value) {
        // Scans the constants in order; an unknown number such as 7 or -1 returns null rather than
        // throwing.
        for (GroupStatus status : values()) {
            if (status.value == value) {
                return status;
            }
        }
        return null;
    }
}
