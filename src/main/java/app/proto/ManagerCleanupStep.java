package app.proto;

public final class ManagerCleanupStep implements Function2 {
    public final FileGroupManager manager;
    public final int kind;

    public ManagerCleanupStep(FileGroupManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return Util.immediate(input);
    }
}
