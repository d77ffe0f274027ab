/*
 * Static shortcuts to Util for futures and types. W reads a finished future's result and rethrows
 * a failure as IllegalStateException, so callers need not catch ExecutionException.
 */
package app.proto;

import java.lang.reflect.Type;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class p1_2 {
    private p1_2() {
    }

    public static q8 M(Object value) {
        return Util.immediate(value);
    }

    public static Object W(Future future) {
        try {
            return Util.getDone(future);
        } catch (ExecutionException e) {
            // Wrapping the cause rather than the ExecutionException makes the real failure the
            // direct cause callers see.
            throw new IllegalStateException(e.getCause());
        }
    }

    public static q8 T(ListenableFuture input, Object step, Executor executor) {
        return Util.transform(input, step, executor);
    }

    public static Type F(Type type) {
        return Util.canonicalize(type);
    }

    public static Class h(Type type) {
        return Util.rawType(type);
    }
}
