/*
 * Runs after a check that a group's files are ready: false fails with a DownloadFailure naming the
 * group, and anything else marks the group active through the manager.
 */
package app.proto;

public final class StatusApplyStep implements Function2 {
    public final FileGroupManager manager;
    public final Context2 groupKey;
    public final int kind;

    public StatusApplyStep(FileGroupManager manager, Context2 groupKey, int kind) {
        this.manager = manager;
        this.groupKey = groupKey;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // Null input is not false, so it also proceeds.
        if (Boolean.FALSE.equals(input)) {
            return new FailedFuture(new DownloadFailure("Files of group " + groupKey.getGroupName() + " are not ready"));
        }
        return manager.setGroupActive(groupKey, true);
    }
}
