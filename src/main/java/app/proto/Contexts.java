/*
 * Holds a separate CallContext for each thread and swaps it through enter.
 */
package app.proto;

public final class Contexts {
    private static final ThreadLocal<CallContext> CURRENT = new ThreadLocal<>();

    private Contexts() {}

    public static CallContext current() {
        CallContext context = CURRENT.get();
        // Falls back to CallContext.ROOT when this thread has no context set.
        return context != null ? context : CallContext.ROOT;
    }

    /**
     * Callers restore the earlier state by passing the returned value back into enter.
     */
    public static CallContext enter(CallContext context) {
        CallContext previous = current();
        CURRENT.set(context);
        return previous;
    }
}
