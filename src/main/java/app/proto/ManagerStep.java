package app.proto;

public final class ManagerStep implements Function2 {
    public final MddManager owner;
    public final int kind;

    public ManagerStep(MddManager owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return new DispatchFunction(owner, 1).apply(input);
    }
}
