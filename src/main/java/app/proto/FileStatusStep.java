package app.proto;

public final class FileStatusStep implements Function2 {
    public final FileGroupManager manager;
    public final Options options;
    public final FileGroup group;
    public final Profile file;
    public final boolean fallback;

    public FileStatusStep(FileGroupManager manager, Options options, FileGroup group, Profile file) {
        this.manager = manager;
        this.options = options;
        this.group = group;
        this.file = file;
        this.fallback = true;
    }

    public FileStatusStep(FileGroupManager manager, FileGroup group, Profile file, Options options) {
        this.manager = manager;
        this.options = options;
        this.group = group;
        this.file = file;
        this.fallback = false;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        if (fallback) {
            return Util.immediate(FileStatus.NONE);
        }
        MapValue stored = (MapValue) input;
        return Util.immediate(stored == null ? FileStatus.NONE : stored.getStatus());
    }
}
