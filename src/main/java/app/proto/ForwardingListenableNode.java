package app.proto;

/** A {@link ListenableNode} that completes as its delegate does; cancelling it cancels the delegate. */
public final class ForwardingListenableNode extends ListenableNode {
    public final ListenableFuture delegate;

    public ForwardingListenableNode(ListenableFuture delegate) {
        this.delegate = delegate;
        setFuture(delegate);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean cancelled = super.cancel(mayInterruptIfRunning);
        if (cancelled) {
            delegate.cancel(mayInterruptIfRunning);
        }
        return cancelled;
    }
}
