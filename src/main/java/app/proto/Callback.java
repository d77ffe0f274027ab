/*
 * Declares one update call taking a Function and an Executor and returning a ListenableFuture.
 */
package app.proto;

import java.util.concurrent.Executor;

public interface Callback {
    ListenableFuture update(Function function, Executor executor);
}
