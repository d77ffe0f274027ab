package app.proto;

public final class GroupFileStep implements Function2 {
    public final FileGroupManager manager;
    public final Options options;
    public final FileGroup group;
    public final Profile file;
    public final boolean fallback;

    public GroupFileStep(FileGroupManager manager, Options options, FileGroup group, Profile file) {
        this.manager = manager;
        this.options = options;
        this.group = group;
        this.file = file;
        this.fallback = true;
    }

    public GroupFileStep(FileGroupManager manager, Profile file, FileGroup group, Options options, int kind) {
        this.manager = manager;
        this.options = options;
        this.group = group;
        this.file = file;
        this.fallback = false;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        if (fallback) {
            // The file is not stored yet: continue as if nothing was found.
            return Util.immediate(null);
        }
        MapValue stored = (MapValue) input;
        return Util.immediate(stored != null && stored.getStatus() == FileStatus.DOWNLOAD_COMPLETE);
    }
}
