/*
 * Turns a file's status into a future: the constructor chosen fixes the fallback flag, and apply
 * then answers either null or whether the status is DOWNLOAD_COMPLETE.
 */
package app.proto;

public final class GroupFileStep implements Function2 {
    public final boolean fallback;

    /**
     * None of the arguments are kept; only which constructor is used matters, and this
     * four-argument form sets fallback.
     */
    public GroupFileStep(FileGroupManager manager, Options options, FileGroup group, Profile file) {
        this.fallback = true;
    }

    public GroupFileStep(FileGroupManager manager, Profile file, FileGroup group, Options options, int kind) {
        this.fallback = false;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        if (fallback) {
            // The file is not stored yet: continue as if nothing was found.
            return Util.immediate(null);
        }
        // Boolean.TRUE only when ErrorCallback.INSTANCE maps the input to DOWNLOAD_COMPLETE; any
        // other status gives false.
        return Util.immediate(ErrorCallback.INSTANCE.apply(input) == FileStatus.DOWNLOAD_COMPLETE);
    }
}
