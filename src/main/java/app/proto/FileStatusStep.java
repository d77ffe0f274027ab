/*
 * Async status step whose output depends on which constructor overload built it. The (manager,
 * options, group, file) order always yields NONE; the (manager, group, file, options) order maps
 * the input through ErrorCallback.
 */
package app.proto;

public final class FileStatusStep implements Function2 {
    public final boolean fallback;

    public FileStatusStep(FileGroupManager manager, Options options, FileGroup group, Profile file) {
        this.fallback = true;
    }

    public FileStatusStep(FileGroupManager manager, FileGroup group, Profile file, Options options) {
        this.fallback = false;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        if (fallback) {
            return Util.immediate(FileStatus.NONE);
        }
        return Util.immediate(ErrorCallback.INSTANCE.apply(input));
    }
}
