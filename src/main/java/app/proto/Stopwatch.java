/*
 * Measures the time since construction with System.nanoTime.
 */
package app.proto;

import java.util.concurrent.TimeUnit;

public class Stopwatch {
    private final long startNanos;

    public Stopwatch() {
        this.startNanos = System.nanoTime();
    }

    public long elapsed(TimeUnit unit) {
        // Conversion truncates, so 1999 microseconds gives 1 in milliseconds.
        return unit.convert(System.nanoTime() - startNanos, TimeUnit.NANOSECONDS);
    }
}
