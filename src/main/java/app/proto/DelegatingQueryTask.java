/*
 * Future task carrying a fixed index; setFuture forwards unchanged to the parent's implementation.
 */
package app.proto;

public final class DelegatingQueryTask extends AbstractTaskFuture {
    public final int index;

    public DelegatingQueryTask(int index) {
        this.index = index;
    }

    @Override // app.proto.AbstractTaskFuture
    public final boolean setFuture(ListenableFuture t) {
        return super.setFuture(t);
    }
}
