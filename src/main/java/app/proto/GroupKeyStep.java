package app.proto;

import java.util.concurrent.atomic.AtomicReference;

public final class GroupKeyStep implements Function2 {
    public final Context2 key;
    public final AtomicReference groupReference;
    public final int kind;

    public GroupKeyStep(Context2 key, AtomicReference groupReference, int kind) {
        this.key = key;
        this.groupReference = groupReference;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return Util.immediateFuture(groupReference.get());
    }
}
