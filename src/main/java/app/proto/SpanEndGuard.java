/*
 * Shared Runnable whose run always throws IllegalStateException, so any call to it fails loudly
 * instead of passing silently.
 */
package app.proto;

public final class SpanEndGuard implements Runnable {
    public static final SpanEndGuard INSTANCE = new SpanEndGuard();

    @Override
    public final void run() {
        throw new IllegalStateException("Span was closed by an invalid call to SpanEndSignal.run()");
    }
}
