/*
 * A named, timed span with an optional parent and extras; it records its start when it is built
 * and its end once.
 */
package app.proto;

import javax.annotation.CheckForNull;

public abstract class Trace {
    public final String name;
    @CheckForNull public final Trace parent;
    public final ExtraRegistry extras;
    public final long startNanos;
    /**
     * A value of -1 means the trace has not ended yet.
     */
    public long endNanos = -1;

    protected Trace(String name, @CheckForNull Trace parent, ExtraRegistry extras) {
        this.name = name;
        this.parent = parent;
        this.extras = extras;
        this.startNanos = System.nanoTime();
    }

    public Trace startChild(String name, ExtraRegistry extras) {
        return new ParentTrace(name, this, extras, false);
    }

    public final boolean isEnded() {
        return endNanos >= 0;
    }

    public void end() {
        if (isEnded()) {
            // Ending a trace twice throws instead of overwriting the first end time.
            throw new IllegalStateException("Trace " + name + " already ended");
        }
        endNanos = System.nanoTime();
    }
}
