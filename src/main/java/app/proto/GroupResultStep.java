/*
 * Maps any input to DownloadState.DOWNLOADED; the constructor's arguments are not kept.
 */
package app.proto;

public final class GroupResultStep implements Function {

    public GroupResultStep(FileGroupManager manager, ConfigHolder group) {
    }

    @Override
    public final Object apply(Object input) {
        return DownloadState.DOWNLOADED;
    }
}
