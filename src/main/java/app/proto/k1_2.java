/*
 * Wraps a delegate as either an object maker or a Callable. create treats context as a cg and
 * delegate as a type, through j1_2. call runs the delegate, making an i1_2 context the thread's
 * trace for that call.
 */
package app.proto;

import java.util.concurrent.Callable;

public final class k1_2 implements Callable, kh {
    public final Object context;
    public final Object delegate;
    public final int kind;

    public k1_2(Object context, Object delegate, int kind) {
        this.context = context;
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object create() {
        return new j1_2((cg) context, (java.lang.reflect.Type) delegate).create();
    }

    @Override
    public final Object call() throws Exception {
        if (context instanceof i1_2) {
            i1_2 previous = q1_2.a();
            q1_2.set((i1_2) context);
            try {
                return ((Callable) delegate).call();
            } finally {
                // The finally restores the prior trace even if the delegate throws, so the wrapped
                // trace stays scoped to this call.
                q1_2.set(previous);
            }
        }
        return ((Callable) delegate).call();
    }
}
