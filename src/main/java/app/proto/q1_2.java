/*
 * Keeps a trace per thread; with none set, a returns a new one named after the thread.
 */
package app.proto;

public final class q1_2 {
    private static final ThreadLocal CURRENT = new ThreadLocal();

    private q1_2() {
    }

    public static i1_2 a() {
        i1_2 trace = (i1_2) CURRENT.get();
        return trace != null ? trace : new i1_2(Thread.currentThread().getName());
    }

    public static void set(i1_2 trace) {
        CURRENT.set(trace);
    }
}
