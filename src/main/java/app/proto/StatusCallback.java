/*
 * One link in a walk over a group's files. It folds the current file's status into running failed
 * and pending flags, then asks the manager about the next index, up to count.
 */
package app.proto;

public final class StatusCallback implements Function2 {
    public final FileGroupManager manager;
    public final Profile file;
    public final ConfigHolder group;
    public final boolean failed;
    public final boolean pending;
    public final int index;
    public final int count;

    public StatusCallback(FileGroupManager manager, Profile file, ConfigHolder group, boolean failed, boolean pending,
            int index, int count) {
        this.manager = manager;
        this.file = file;
        this.group = group;
        this.failed = failed;
        this.pending = pending;
        this.index = index;
        this.count = count;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        FileStatus status = (FileStatus) input;
        // Failed means download failure or corruption; pending is anything else except complete,
        // so NONE or null counts as pending.
        boolean fileFailed = status == FileStatus.DOWNLOAD_FAILED || status == FileStatus.CORRUPTED;
        boolean filePending = !fileFailed && status != FileStatus.DOWNLOAD_COMPLETE;
        // The flags only accumulate: once failed or pending is true, it stays true for all later
        // files.
        return manager.getGroupStatus(group, failed || fileFailed, pending || filePending, index + 1, count);
    }
}
