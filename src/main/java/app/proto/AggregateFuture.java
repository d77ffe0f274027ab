/*
 * Runs a follow-up task once an aggregated set of futures is done, and reports that task's outcome
 * through this future. Each constructor picks the task form, an async loader or a plain callable,
 * stores it, and then calls init on the base. executeTask hands the stored task to its own
 * executor, interruptTask reaches it while it runs, and releaseResources drops references
 * afterwards.
 */
package app.proto;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import javax.annotation.CheckForNull;

public final class AggregateFuture extends AggregateFutureBase
{
    /**
     * Set by the constructors and cleared only by releaseResources with reason 1, so both hooks
     * read it once and check it for null.
     */
    @CheckForNull
    public CombinedTask executionTask;
    
    public AggregateFuture(final ImmutableCollection immutableCollection, final boolean flag, final Executor executor, final Loader loader) {
        super(immutableCollection, flag);
        this.executionTask = new AsyncCallableTask(this, loader, executor);
        this.init();
    }
    
    public AggregateFuture(final ImmutableCollection immutableCollection, final boolean flag, final Executor executor, final Callable callable) {
        super(immutableCollection, flag);
        this.executionTask = new CallableTask(this, callable, executor);
        this.init();
    }
    
    @Override
    public final void executeTask() {
        final CombinedTask executionTask = this.executionTask;
        if (executionTask != null) {
            try {
                executionTask.executor.execute(executionTask);
            }
            catch (RejectedExecutionException n) {
                // A rejecting executor fails this future with the rejection instead of throwing it
                // to the caller of executeTask.
                executionTask.future.setException(n);
            }
        }
    }
    
    @Override
    public final void interruptTask() {
        final InterruptibleTask executionTask = this.executionTask;
        if (executionTask != null) {
            executionTask.interrupt();
        }
    }
    
    @Override
    public final void releaseResources(final int n) {
        this.futures = null;
        // Only reason 1 clears the task; any other reason keeps it, so interruptTask can still
        // reach it.
        if (n == 1) {
            this.executionTask = null;
        }
    }
}
