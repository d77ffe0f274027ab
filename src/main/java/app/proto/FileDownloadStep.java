/*
 * Async step that starts a file download unless the incoming status says the file is already
 * complete. The download receives the group's download tag and extras.
 */
package app.proto;

public final class FileDownloadStep implements Function2 {
    public final FileGroupManager manager;
    public final Listener listener;
    public final Profile file;
    public final Options options;
    public final Context2 groupContext;
    public final FileGroup group;

    public FileDownloadStep(FileGroupManager manager, Listener listener, Profile file, Options options,
            Context2 groupContext, FileGroup group) {
        this.manager = manager;
        this.listener = listener;
        this.file = file;
        this.options = options;
        this.groupContext = groupContext;
        this.group = group;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // Identity check on the enum constant. A completed file resolves at once to null and
        // starts no download; any other status, including a null input, goes to the file store.
        if (input == FileStatus.DOWNLOAD_COMPLETE) {
            return Util.immediate(null);
        }
        return manager.fileStore.downloadFile(listener, file, options, groupContext, group.getDownloadTag(),
                group.getDownloadExtras());
    }
}
