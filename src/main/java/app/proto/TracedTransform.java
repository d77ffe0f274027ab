package app.proto;

/** Runs an asynchronous function inside the trace that was current when it was made. */
public final class TracedTransform implements AsyncTransform {
    public final TraceContext context;
    public final Function2 transform;

    public TracedTransform(TraceContext context, Function2 transform) {
        this.context = context;
        this.transform = transform;
    }

    @Override
    public ListenableFuture apply(Object input) throws Exception {
        Trace previous = context.enter();
        try {
            return transform.apply(input);
        } finally {
            TraceContext.exit(previous);
        }
    }
}
