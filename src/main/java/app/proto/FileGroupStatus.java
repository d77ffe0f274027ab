/*
 * States a file group can be in: unspecified, pending, downloaded, failed, or pending custom
 * validation.
 */
package app.proto;

public enum FileGroupStatus {
    UNSPECIFIED,
    PENDING,
    DOWNLOADED,
    FAILED,
    PENDING_CUSTOM_VALIDATION
}
