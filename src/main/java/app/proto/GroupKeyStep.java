/*
 * Returns, for any input, a future of whatever the shared AtomicReference holds when apply runs.
 */
package app.proto;

import java.util.concurrent.atomic.AtomicReference;

public final class GroupKeyStep implements Function2 {
    public final AtomicReference groupReference;

    public GroupKeyStep(Context2 key, AtomicReference groupReference, int kind) {
        this.groupReference = groupReference;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        // Reads at call time, so a value set after construction is the one returned; key and kind
        // are not kept.
        return Util.immediateFuture(groupReference.get());
    }
}
