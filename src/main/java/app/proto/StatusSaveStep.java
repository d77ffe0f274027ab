/*
 * Runs after a group is stored: false fails with a StorageFailure naming the group, and anything
 * else, null included, saves the key as recent in the group store.
 */
package app.proto;

public final class StatusSaveStep implements Function2 {
    public final FileGroupManager manager;
    public final Context2 groupKey;
    public final int kind;

    public StatusSaveStep(FileGroupManager manager, Context2 groupKey, int kind) {
        this.manager = manager;
        this.groupKey = groupKey;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        if (Boolean.FALSE.equals(input)) {
            return new FailedFuture(new StorageFailure("Failed to store group " + groupKey.getGroupName()));
        }
        return manager.groupStore.saveRecent(groupKey);
    }
}
