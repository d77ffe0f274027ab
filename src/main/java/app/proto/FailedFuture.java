package app.proto;

import java.util.concurrent.ExecutionException;

/** A future that is complete from the start with a failure. */
public final class FailedFuture extends ImmediateFuture {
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
