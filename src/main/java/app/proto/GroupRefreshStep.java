/*
 * Ignores its input and asks the manager whether all files of the held group are ready.
 */
package app.proto;

public final class GroupRefreshStep implements Function2 {
    public final FileGroupManager manager;
    public final ConfigHolder group;

    public GroupRefreshStep(FileGroupManager manager, ConfigHolder group, int kind) {
        this.manager = manager;
        this.group = group;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // The range runs from 0 to the file count, so a group with 3 files gives
        // allFilesReady(group, 0, 3).
        return manager.allFilesReady(group, 0, group.getFilesCount());
    }
}
