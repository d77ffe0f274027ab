/*
 * A step whose apply builds a new TaskWrapper from the runner, options and kind on each call and
 * returns that wrapper's result for the same input.
 */
package app.proto;

public final class KeyedStoreStep implements Function2 {
    public final MigrationTaskRunner runner;
    public final Options options;
    public final int kind;

    public KeyedStoreStep(MigrationTaskRunner runner, Options options, int kind) {
        this.runner = runner;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) throws Exception {
        return new TaskWrapper(runner, options, kind).apply(input);
    }
}
