/*
 * Reads the whole of the runner's local store, lets the runner recover from a failed read, then
 * continues on the runner's executor with a MigrationStepFunction that holds the incoming
 * TaskResult and this kind.
 */
package app.proto;

public final class StoreSnapshotStep implements Function2 {
    public final MigrationTaskRunner runner;
    public final int kind;

    public StoreSnapshotStep(MigrationTaskRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        TaskResult protoResult = (TaskResult) input;
        return Util.transformAsync(runner.recoverFromException(runner.localStore.readAll()),
                new MigrationStepFunction(runner, protoResult, kind), runner.executor);
    }
}
