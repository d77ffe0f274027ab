package app.proto;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Follows an input future; when run after the input is done, passes its value on, or, if it failed
 * with the given exception type, hands the failure to the fallback and completes with what that gives.
 */
public abstract class CatchingTask extends AbstractFuture implements Runnable {
    public ListenableFuture input;
    public Class exceptionType;
    public Object fallback;

    protected CatchingTask(ListenableFuture input, Class exceptionType, Object fallback) {
        this.input = input;
        this.exceptionType = exceptionType;
        this.fallback = fallback;
    }

    /** Computes the replacement result from the fallback and the failure. */
    public abstract Object doTransform(Object fallback, Throwable failure) throws Exception;

    /** Completes this future with what {@link #doTransform} gave. */
    public abstract void setResult(Object result);

    @Override
    public final void run() {
        ListenableFuture in = this.input;
        Class type = this.exceptionType;
        Object handler = this.fallback;
        if (in == null || type == null || handler == null || isDone()) {
            return;
        }
        this.input = null;
        Throwable failure;
        try {
            set(Util.getDone(in));
            return;
        } catch (ExecutionException e) {
            failure = e.getCause();
        } catch (CancellationException e) {
            failure = e;
        }
        if (!type.isInstance(failure)) {
            setException(failure);
            return;
        }
        Object result;
        try {
            result = doTransform(handler, failure);
        } catch (Throwable t) {
            setException(t);
            return;
        } finally {
            this.exceptionType = null;
            this.fallback = null;
        }
        setResult(result);
    }

    @Override
    public String pendingToString() {
        return "inputFuture=[" + input + "], exceptionType=[" + exceptionType + "], fallback=[" + fallback + "]";
    }
}
