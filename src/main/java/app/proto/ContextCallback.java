/*
 * Forwards success and failure to a delegate callback while a fixed call context is current on the
 * calling thread, then restores the context that was current before.
 */
package app.proto;

public final class ContextCallback implements ResultCallback {
    public final CallContext context;
    public final ResultCallback delegate;

    public ContextCallback(CallContext context, ResultCallback delegate) {
        this.context = context;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess(Object result) {
        // Contexts.enter returns current(), so previous is CallContext.ROOT when nothing was set.
        CallContext previous = Contexts.enter(context);
        try {
            delegate.onSuccess(result);
        } finally {
            // Runs in finally, so the earlier context comes back even if the delegate throws.
            Contexts.enter(previous);
        }
    }

    @Override
    public void onFailure(Throwable error) {
        CallContext previous = Contexts.enter(context);
        try {
            delegate.onFailure(error);
        } finally {
            Contexts.enter(previous);
        }
    }
}
