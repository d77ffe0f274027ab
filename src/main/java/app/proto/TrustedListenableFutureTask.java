/*
 * Runs a loader once and completes this future with the future the loader returns.
 */
package app.proto;

import java.util.concurrent.RunnableFuture;

/** A future that, when run, loads its loader's future and completes as that future does. */
public final class TrustedListenableFutureTask extends AbstractFuture implements RunnableFuture {
    public final Loader loader;

    public TrustedListenableFutureTask(Loader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        // A future that is already cancelled or completed does not load again.
        if (isDone()) {
            return;
        }
        try {
            ListenableFuture future = loader.load();
            // A null from the loader is turned into a failure that names the loader.
            if (future == null) {
                throw new NullPointerException("Loader returned null instead of a future: " + loader);
            }
            setFuture(future);
        } catch (Throwable t) {
            setException(t);
        }
    }

    @Override
    public String pendingToString() {
        // Shows the loader while the future is still pending.
        return "task=[" + loader + "]";
    }
}
