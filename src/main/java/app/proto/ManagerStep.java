package app.proto;

/** After the store's init: checks that it reported success, and runs the owner's failure handler if not. */
public final class ManagerStep implements Function2 {
    public final MddManager owner;

    public ManagerStep(MddManager owner, int kind) {
        this.owner = owner;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return new DispatchFunction(owner, 1).apply(input);
    }
}
