package app.proto;

/** Keeps each thread's current trace and starts timed spans. */
public class Tracer {
    public static final ThreadLocal STATE = ThreadLocal.withInitial(TraceState::new);

    public static void setCurrent(Trace trace) {
        ((TraceState) STATE.get()).current = trace;
    }

    public Span startSpan(String name, int kind) {
        return new Span(name, kind);
    }
}
