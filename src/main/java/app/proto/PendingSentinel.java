/*
 * Future with no behaviour of its own. It re-declares set and setFuture and passes them to
 * AbstractFuture, so holders can complete it with a value or bind it to another future.
 */
package app.proto;

public final class PendingSentinel extends AbstractFuture {
    @Override
    public final boolean set(Object obj) {
        return super.set(obj);
    }

    @Override
    public final boolean setFuture(ListenableFuture listenableFuture) {
        return super.setFuture(listenableFuture);
    }
}
