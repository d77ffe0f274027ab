/*
 * Closing ends the trace and then makes its parent the current trace again.
 */
package app.proto;

import java.io.Closeable;

public final class SpanHandle implements Closeable {
    public final Trace trace;

    public SpanHandle(Trace trace) {
        this.trace = trace;
    }

    @Override
    public void close() {
        trace.end();
        Tracer.setCurrent(trace.parent);
    }
}
