package app.proto;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A future over a collection of input futures: once every input is done it runs {@link #executeTask}.
 * When all inputs must succeed, the first failing or cancelled input fails or cancels it at once.
 * Cancelling it cancels the inputs that are still pending.
 */
public abstract class AggregateFutureBase extends AbstractFuture {
    public ImmutableCollection futures;
    public final boolean allMustSucceed;
    private final AtomicInteger remaining;
    private volatile boolean interruptOnCancel;

    protected AggregateFutureBase(ImmutableCollection futures, boolean allMustSucceed) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        this.remaining = new AtomicInteger(futures.size());
    }

    public final void init() {
        ImmutableCollection inputs = this.futures;
        if (inputs.isEmpty()) {
            allInputsDone();
            return;
        }
        for (Object each : inputs) {
            final Future input = (Future) each;
            ((ListenableFuture) input).addListener(new Runnable() {
                @Override
                public void run() {
                    inputDone(input);
                }
            }, DirectExecutor.INSTANCE);
        }
    }

    private void inputDone(Future input) {
        if (allMustSucceed && !isDone()) {
            try {
                waitDone(input);
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (CancellationException e) {
                cancel(false);
            }
        }
        if (remaining.decrementAndGet() == 0) {
            allInputsDone();
        }
    }

    private static void waitDone(Future input) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    input.get();
                    return;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void allInputsDone() {
        if (!isDone()) {
            executeTask();
        }
        releaseResources(2);
    }

    /** Runs the work of this future once its inputs are in. */
    public abstract void executeTask();

    /** Interrupts the work started by {@link #executeTask}, if any. */
    public void interruptTask() {
    }

    /** Drops references no longer needed: 1 when this future is done, 2 when all inputs are processed. */
    public void releaseResources(int reason) {
        this.futures = null;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        interruptOnCancel = mayInterruptIfRunning;
        return super.cancel(mayInterruptIfRunning);
    }

    @Override
    protected void afterDone() {
        ImmutableCollection inputs = this.futures;
        boolean cancelled = isCancelled();
        if (cancelled && interruptOnCancel) {
            interruptTask();
        }
        releaseResources(1);
        if (cancelled && inputs != null) {
            for (Object input : inputs) {
                ((Future) input).cancel(interruptOnCancel);
            }
        }
    }
}
