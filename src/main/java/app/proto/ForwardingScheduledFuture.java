/*
 * Joins a listenable future with a separate ScheduledFuture. Cancellation is tried on the
 * listenable one first, while delay and ordering queries are answered by the scheduled one.
 */
package app.proto;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ForwardingScheduledFuture extends ForwardingListenableFuture implements ScheduledFuture
{
    public final ScheduledFuture delegate2;
    
    public ForwardingScheduledFuture(final ListenableFuture listenableFuture, final ScheduledFuture delegate2) {
        super(listenableFuture);
        this.delegate2 = delegate2;
    }
    
    @Override
    public final boolean cancel(final boolean b) {
        final boolean cancel = super.cancel(b);
        // The scheduled future is cancelled only when the first cancel succeeded, so a future that
        // had already completed leaves the scheduled one untouched.
        if (cancel) {
            this.delegate2.cancel(b);
        }
        return cancel;
    }
    
    public final int compareTo(final Object o) {
        return this.delegate2.compareTo((Delayed)o);
    }
    
    public final long getDelay(final TimeUnit timeUnit) {
        return this.delegate2.getDelay(timeUnit);
    }
}
