/*
 * Single-method contract that starts an asynchronous step from a Function2 on a given Executor and
 * returns its ListenableFuture.
 */
package app.proto;

import java.util.concurrent.Executor;

public interface AsyncAction {
    ListenableFuture execute(Function2 function2, Executor executor);
}
