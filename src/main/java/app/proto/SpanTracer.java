package app.proto;

/** A {@link Tracer} whose spans are {@link TraceSpan}s. */
public final class SpanTracer extends Tracer {
    @Override
    public final TraceSpan startSpan(String name, int kind) {
        return new TraceSpan(name, kind);
    }
}
