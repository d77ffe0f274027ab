/*
 * Future that is already done but failed. The value passed to the parent is null, and every get
 * rethrows the stored cause wrapped in ExecutionException.
 */
package app.proto;

import java.util.concurrent.ExecutionException;

public class FailedFuture extends ImmediateFuture implements q8 {
    public final Throwable cause;

    public FailedFuture(Throwable cause) {
        super(null);
        this.cause = cause;
    }

    @Override
    public final Object get() throws ExecutionException {
        throw new ExecutionException(cause);
    }
}
