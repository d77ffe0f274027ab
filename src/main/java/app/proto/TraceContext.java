package app.proto;

/** The trace a thread was in when work was handed off, so the work can run inside the same trace. */
public final class TraceContext {
    public final Trace trace;

    public TraceContext(Trace trace) {
        this.trace = trace;
    }

    public static TraceContext current() {
        return new TraceContext(((TraceState) Tracer.STATE.get()).current);
    }

    /** Makes this trace the current one of the calling thread and returns the one it replaces. */
    public Trace enter() {
        TraceState state = (TraceState) Tracer.STATE.get();
        Trace previous = state.current;
        state.current = trace;
        return previous;
    }

    public static void exit(Trace previous) {
        Tracer.setCurrent(previous);
    }
}
