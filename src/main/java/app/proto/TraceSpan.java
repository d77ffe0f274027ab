package app.proto;

/** The {@link Span} a {@link SpanTracer} starts. */
public final class TraceSpan extends Span {
    public TraceSpan(String name, int kind) {
        super(name, kind);
    }
}
