/*
 * A step that ignores its input and its mode, clears the runner's local store and returns the
 * future of that clear.
 */
package app.proto;

public final class StoreStep implements Function2 {
    public final MigrationTaskRunner runner;
    public final int mode;

    public StoreStep(MigrationTaskRunner runner, int mode) {
        this.runner = runner;
        this.mode = mode;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return (ListenableFuture) runner.localStore.clear();
    }
}
