/*
 * Future that is done before anyone asks: isDone is always true, both get forms return the stored
 * value at once, and a listener goes straight to its executor instead of being queued.
 */
package app.proto;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A future that is complete from the start with a value. */
public class ImmediateFuture implements ListenableFuture {
    /**
     * EMPTY is the same object as NULL, so get on either returns null.
     */
    public static final ImmediateFuture NULL = new ImmediateFuture(null);
    public static final ImmediateFuture EMPTY = NULL;

    public final Object value;

    public ImmediateFuture(Object value) {
        this.value = value;
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        executor.execute(runnable);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // Nothing is left to cancel, so this and isCancelled always answer false.
        return false;
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws ExecutionException {
        return value;
    }

    @Override
    public final Object get(long timeout, TimeUnit unit) throws ExecutionException {
        // The timeout is ignored, since get never blocks.
        return get();
    }
}
