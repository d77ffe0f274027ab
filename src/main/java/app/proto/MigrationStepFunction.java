/*
 * Keeps a runner, a first result and a kind. Each apply builds a new TaskWrapper from them and
 * hands it the input, returning its future and letting its exceptions pass through.
 */
package app.proto;

public final class MigrationStepFunction implements Function2 {
    public final MigrationTaskRunner runner;
    public final TaskResult firstResult;
    public final int kind;

    public MigrationStepFunction(MigrationTaskRunner runner, TaskResult firstResult, int kind) {
        this.runner = runner;
        this.firstResult = firstResult;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) throws Exception {
        return new TaskWrapper(runner, firstResult, kind).apply(input);
    }
}
