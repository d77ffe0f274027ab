package app.proto;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/** Completes as a {@link CombinedFuture} of the given futures and combiner does. */
public final class u7 extends AbstractFuture implements q8 {
    public u7(a5_2 futures, boolean allMustSucceed, Executor executor, Callable callable) {
        setFuture(new CombinedFuture(futures, allMustSucceed, executor, callable));
    }
}
