/*
 * A future that can follow a source future, and whose then() chains an asynchronous transform
 * through Util.transformAsync.
 */
package app.proto;

import java.util.concurrent.Executor;

public class ChainableFuture extends AbstractFuture implements q8 {

    public ChainableFuture() {
    }

    public ChainableFuture(ListenableFuture source) {
        setFuture(source);
    }

    public final ChainableFuture then(Object function, Executor executor) {
        return Util.transformAsync(this, function, executor);
    }
}
