/*
 * Pairs a group name with its last-updated time, both fixed at construction.
 */
package app.proto;

public final class GroupMetadata {
    public final String groupName;
    public final long lastUpdated;

    public GroupMetadata(String groupName, long lastUpdated) {
        this.groupName = groupName;
        this.lastUpdated = lastUpdated;
    }
}
