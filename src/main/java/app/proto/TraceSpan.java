package app.proto;

public final class TraceSpan implements AutoCloseable {
    public final String name;
    public final long startNanos;
    public long endNanos = -1;

    public TraceSpan(String name) {
        this.name = name;
        this.startNanos = System.nanoTime();
    }

    @Override
    public final void close() {
        if (endNanos < 0) {
            endNanos = System.nanoTime();
        }
    }
}
