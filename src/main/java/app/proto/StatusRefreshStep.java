package app.proto;

/**
 * Runs after group validation: false fails with a ValidationFailure naming the group, and anything
 * else saves the group key through the manager's group store and returns that save's future.
 */
public final class StatusRefreshStep implements Function2 {
    public final FileGroupManager manager;
    public final ConfigHolder group;
    public final Context2 groupKey;

    public StatusRefreshStep(FileGroupManager manager, ConfigHolder group, Context2 groupKey) {
        this.manager = manager;
        this.group = group;
        this.groupKey = groupKey;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        if (Boolean.FALSE.equals(input)) {
            return new FailedFuture(new ValidationFailure("Group " + group.getGroupName() + " failed validation"));
        }
        return manager.groupStore.save(groupKey);
    }
}
