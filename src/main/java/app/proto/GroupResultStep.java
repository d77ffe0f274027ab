package app.proto;

public final class GroupResultStep implements Function {
    public final FileGroupManager manager;
    public final ConfigHolder group;

    public GroupResultStep(FileGroupManager manager, ConfigHolder group) {
        this.manager = manager;
        this.group = group;
    }

    @Override
    public final Object apply(Object input) {
        return DownloadState.DOWNLOADED;
    }
}
