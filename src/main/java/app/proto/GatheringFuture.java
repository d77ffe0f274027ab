package app.proto;

import java.util.concurrent.Callable;

/** Once all input futures are in, completes with the function applied to the value its callable gives. */
public final class GatheringFuture extends AggregateFutureBase {
    public final Function function;
    public final Callable result;

    public GatheringFuture(ImmutableCollection futures, boolean allMustSucceed, Function function, Callable result) {
        super(futures, allMustSucceed);
        this.function = function;
        this.result = result;
        init();
    }

    @Override
    public void executeTask() {
        try {
            set(function.apply(result.call()));
        } catch (Exception e) {
            setException(e);
        }
    }
}
