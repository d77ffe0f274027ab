/*
 * Behaves exactly like GroupAddedCallback under another name; it adds no members.
 */
package app.proto;

public final class GroupApplyStep extends GroupAddedCallback {
    public GroupApplyStep(FileGroupManager manager, Context2 groupKey, ConfigHolder group, int kind) {
        super(manager, groupKey, group, kind);
    }
}
