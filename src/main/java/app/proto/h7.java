/*
 * Runs a step once the input future completes. The listener, on the direct executor, passes the
 * function and the input's result to s, then hands s's return to t. It fails this future with the
 * input's failure cause, or with anything s or t throws. It does nothing if this future is already
 * done.
 */
package app.proto;

import java.util.concurrent.ExecutionException;

public abstract class h7 extends AbstractFuture implements q8 {
    public final q8 input;
    public final Object function;

    public h7(final q8 input, final Object function) {
        this.input = input;
        this.function = function;
        input.addListener(new Runnable() {
            @Override
            public void run() {
                if (isDone()) {
                    return;
                }
                try {
                    t(s(function, Util.getDone(input)));
                } catch (ExecutionException e) {
                    setException(e.getCause());
                } catch (Exception | Error e) {
                    setException(e);
                }
            }
        }, DirectExecutor.INSTANCE);
    }

    public abstract Object s(Object function, Object input) throws Exception;

    public abstract void t(Object value);

    public final void h(q8 future) {
        setFuture(future);
    }
}
