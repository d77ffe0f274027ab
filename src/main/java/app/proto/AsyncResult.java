/*
 * Future that also accepts listeners, each run on the executor given with it.
 */
package app.proto;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface AsyncResult<V> extends Future<V> {
    void addListener(Runnable runnable, Executor executor);
}
