/*
 * Future that can also run a callback on a chosen executor, as registered through addListener.
 */
package app.proto;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V>, AsyncResult<V> {
    void addListener(Runnable runnable, Executor executor);
}
