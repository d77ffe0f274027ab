package app.proto;

/** Passes a future's outcome to a callback inside the trace that was current when it was made. */
public final class TracedCallback implements ResultCallback {
    public final TraceContext context;
    public final ResultCallback callback;
    public final int mode;

    public TracedCallback(TraceContext context, ResultCallback callback, int mode) {
        this.context = context;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onSuccess(Object result) {
        Trace previous = context.enter();
        try {
            callback.onSuccess(result);
        } finally {
            TraceContext.exit(previous);
        }
    }

    @Override
    public void onFailure(Throwable failure) {
        Trace previous = context.enter();
        try {
            callback.onFailure(failure);
        } finally {
            TraceContext.exit(previous);
        }
    }
}
