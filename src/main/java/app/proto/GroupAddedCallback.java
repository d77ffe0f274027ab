/*
 * Async step that ignores its input and stores the group under its key in the manager's group
 * store. It returns the future from that put.
 */
package app.proto;

public class GroupAddedCallback implements Function2 {
    public final FileGroupManager manager;
    public final Context2 groupKey;
    public final ConfigHolder group;

    public GroupAddedCallback(FileGroupManager manager, Context2 groupKey, ConfigHolder group, int kind) {
        this.manager = manager;
        this.groupKey = groupKey;
        this.group = group;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return manager.groupStore.putGroup(groupKey, group);
    }
}
