/*
 * Pairs a GroupKey with its group configuration, both fixed at construction.
 */
package app.proto;

public final class GroupSnapshot {
    public final GroupKey key;
    public final ConfigHolder group;

    public GroupSnapshot(GroupKey key, ConfigHolder group) {
        this.key = key;
        this.group = group;
    }
}
