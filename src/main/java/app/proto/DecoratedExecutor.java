/*
 * Both submit paths of AbstractExecutorService go through newTaskFor, which wraps each task in a
 * ListenableTask. The wrapped task then reaches execute, which passes it to the wrapped service,
 * and that service's threads run it. Every lifecycle call also goes to that service.
 */
package app.proto;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

/** An executor service over another one whose submitted tasks give listenable futures. */
public abstract class DecoratedExecutor extends AbstractExecutorService {
    /**
     * Runs every task and owns the lifecycle that the shutdown and termination methods report on.
     */
    private final ExecutorService service;

    protected DecoratedExecutor(ExecutorService service) {
        this.service = service;
    }

    @Override
    protected RunnableFuture newTaskFor(Callable callable) {
        return new ListenableTask(callable);
    }

    @Override
    protected RunnableFuture newTaskFor(Runnable runnable, Object value) {
        // Executors.callable turns the Runnable into a Callable that returns value, so the future
        // completes with that value.
        return new ListenableTask(java.util.concurrent.Executors.callable(runnable, value));
    }

    @Override
    public void execute(Runnable command) {
        service.execute(command);
    }

    @Override
    public void shutdown() {
        // Shuts down the wrapped service itself, which affects any other users of that service.
        service.shutdown();
    }

    @Override
    public List shutdownNow() {
        // Returns the wrapped service's tasks that never started. Work submitted through submit
        // appears here as its ListenableTask wrappers.
        return service.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return service.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return service.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return service.awaitTermination(timeout, unit);
    }
}
