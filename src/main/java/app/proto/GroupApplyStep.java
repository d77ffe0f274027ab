package app.proto;

public final class GroupApplyStep implements Function2 {
    public final FileGroupManager manager;
    public final Context2 groupKey;
    public final ConfigHolder group;
    public final int kind;

    public GroupApplyStep(FileGroupManager manager, Context2 groupKey, ConfigHolder group, int kind) {
        this.manager = manager;
        this.groupKey = groupKey;
        this.group = group;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return manager.groupStore.putGroup(groupKey, group);
    }
}
