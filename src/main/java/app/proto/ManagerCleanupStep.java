package app.proto;

/** A step of the download chain that passes the saved group's result on unchanged. */
public final class ManagerCleanupStep implements Function2 {
    public ManagerCleanupStep(FileGroupManager manager, int kind) {
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return Util.immediate(input);
    }
}
