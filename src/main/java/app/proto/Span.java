/*
 * Records its start time at construction and its end time once. Close either ends the span at once
 * or leaves ending to a listener on the attached future, which runs on the thread that completes
 * the future.
 */
package app.proto;

import java.io.Closeable;

/** A timed piece of work: ends when closed, or, once a future is attached, when that future completes. */
public class Span implements Closeable {
    public final String name;
    public final int kind;
    public final long startNanos = System.nanoTime();
    /**
     * -1 means the span has not ended yet; the field is volatile because the listener may write it
     * on another thread.
     */
    public volatile long endNanos = -1;
    private ListenableFuture attached;

    public Span(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    /**
     * Must be called before close to take effect, since close reads the future only once.
     */
    public void attach(ListenableFuture future) {
        this.attached = future;
    }

    @Override
    public void close() {
        ListenableFuture future = attached;
        if (future == null) {
            end();
            return;
        }
        future.addListener(new Runnable() {
            @Override
            public void run() {
                end();
            }
        }, DirectExecutor.INSTANCE);
    }

    private void end() {
        // Keeps the first recorded end time if end runs more than once.
        if (endNanos < 0) {
            endNanos = System.nanoTime();
        }
    }
}
