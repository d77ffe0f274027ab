/*
 * Holds an initializable store, an executor and a failure handler; onInitFailure runs the handler
 * with a null input.
 */
package app.proto;

import java.util.concurrent.Executor;

public class MddManager {

    public interface Initializable {
        ListenableFuture init();
    }

    public final Initializable store;
    public final Executor executor;
    public final Function2 failureHandler;

    public MddManager(Initializable store, Executor executor, Function2 failureHandler) {
        this.store = store;
        this.executor = executor;
        this.failureHandler = failureHandler;
    }

    public final ListenableFuture onInitFailure() {
        try {
            return failureHandler.apply(null);
        } catch (Exception e) {
            return new FailedFuture(e);
        }
    }
}
