/*
 * Fallback step that applies an asynchronous function to a caught throwable and takes its result
 * from the future the function returns. CatchingTask supplies the function and throwable to
 * doTransform and passes its output to setResult.
 */
package app.proto;

import java.io.IOException;

public final class AsyncFunctionTask extends CatchingTask {
    @Override
    public final Object doTransform(Object obj, Throwable th) throws Exception {
        Function2 function = (Function2) obj;
        // The function receives the throwable itself; a null future is rejected with a message.
        ListenableFuture future = function.apply(th);
        Preconditions.checkNotNull(future, "AsyncFunction.apply returned null instead of a Future. Did you mean to return immediateFuture(null)? %s", function);
        return future;
    }


    @Override
    public final void setResult(Object obj) {
        setFuture((ListenableFuture) obj);
    }

    public AsyncFunctionTask(ListenableFuture listenableFuture, Class cls, Function2 function) {
        super(listenableFuture, cls, function);
    }

}
