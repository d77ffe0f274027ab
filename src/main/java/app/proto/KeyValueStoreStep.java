/*
 * A chained step that writes the stored MapValue with its Options to the runner's local store,
 * then continues through a MigrationStepFunction on the runner's executor.
 */
package app.proto;

public final class KeyValueStoreStep implements Function2 {
    public final MigrationTaskRunner runner;
    public final Options options;
    public final MapValue value;
    public final int kind;

    public KeyValueStoreStep(MigrationTaskRunner runner, Options options, MapValue value, int kind) {
        this.runner = runner;
        this.options = options;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // Input must be a TaskResult or the cast throws ClassCastException; the write future
        // passes through recoverFromException before Util.transformAsync receives it.
        TaskResult protoResult = (TaskResult) input;
        return Util.transformAsync(runner.recoverFromException(runner.localStore.write(options, value)),
                new MigrationStepFunction(runner, protoResult, kind), runner.executor);
    }
}
