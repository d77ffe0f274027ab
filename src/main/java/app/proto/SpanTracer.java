package app.proto;

public final class SpanTracer {
    public final TraceSpan startSpan(String name, int kind) {
        return new TraceSpan(name);
    }
}
