/*
 * Uses an integer kind, chosen at construction, to pick which new empty collection getValue
 * returns, and also opens tracing spans under the current thread's trace.
 */
package app.proto;

import java.util.LinkedHashMap;
import java.util.TreeSet;

public final class CollectionSupplier implements ObjectConsumer, ValueProvider, ObjectCallback {
    public final int kind;

    /**
     * With no current trace the span becomes a root, a ParentTrace starts a child span with its
     * flag set to false, and any other trace starts an ordinary child; the new trace is then made
     * current, so later spans nest under it.
     */
    public SpanHandle startSpan(String name, int i) {
        ExtraRegistry extras = FrozenRegistry.EMPTY;
        Trace parent = ((TraceState) Tracer.STATE.get()).current;
        Trace trace;
        if (parent == null) {
            trace = new RootTrace(name, extras);
        } else if (parent instanceof ParentTrace) {
            trace = ((ParentTrace) parent).startChildSpan(name, extras, false);
        } else {
            trace = parent.startChild(name, extras);
        }
        Tracer.setCurrent(trace);
        return new SpanHandle(trace);
    }

    /**
     * Kind 3 yields a LinkedHashMap; every other kind, including the default 0, yields a TreeSet.
     */
    @Override
    public Object getValue() {
        switch (this.kind) {
            case 3:
                return new LinkedHashMap();
            default:
                return new TreeSet();
        }
    }

    public CollectionSupplier(int i) {
        this.kind = i;
    }

    @Override
    public void accept(Object value) {
        // Unsupported: always throws.
        throw null;
    }

    public CollectionSupplier() {
        this.kind = 0;
    }
}
