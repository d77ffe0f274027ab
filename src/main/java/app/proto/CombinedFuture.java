/*
 * Completes with a combiner's result once every input future has finished, counting completions
 * down from the input count. Each input gets a listener that runs on the given executor. With
 * allMustSucceed, an input failure fails this future at once, and the combiner is then skipped. An
 * empty input list runs the combiner immediately inside the constructor.
 */
package app.proto;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class CombinedFuture extends AbstractFuture {
    public final List inputs;
    public final boolean allMustSucceed;
    public final AtomicInteger remaining;

    public CombinedFuture(List inputs, boolean allMustSucceed, Executor executor, Callable combiner) {
        this.inputs = inputs;
        this.allMustSucceed = allMustSucceed;
        this.remaining = new AtomicInteger(inputs.size());
        if (inputs.isEmpty()) {
            finish(combiner);
            return;
        }
        for (Object item : inputs) {
            final ListenableFuture input = (ListenableFuture) item;
            input.addListener(() -> {
                if (allMustSucceed) {
                    try {
                        Util.getDone(input);
                    } catch (ExecutionException e) {
                        setException(e.getCause());
                    } catch (RuntimeException e) {
                        setException(e);
                    }
                }
                // Every input is counted, failed or not; with three inputs, the third listener to
                // run brings the counter to 0 and calls finish.
                if (remaining.decrementAndGet() == 0) {
                    finish(combiner);
                }
            }, executor);
        }
    }

    private void finish(Callable combiner) {
        // Skips the combiner when a failed input has already completed this future.
        if (isDone()) {
            return;
        }
        try {
            set(combiner.call());
        } catch (Exception e) {
            setException(e);
        }
    }
}
