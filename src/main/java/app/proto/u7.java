package app.proto;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class u7 extends AbstractFuture implements q8 {
    public final a5_2 futures;
    public final boolean allMustSucceed;

    public u7(final a5_2 futures, boolean allMustSucceed, final Executor executor, final Callable callable) {
        this.futures = futures;
        this.allMustSucceed = allMustSucceed;
        final AtomicInteger remaining = new AtomicInteger(futures.size());
        final Runnable finish = new Runnable() {
            @Override
            public void run() {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Object result = callable.call();
                            if (result instanceof ListenableFuture) {
                                setFuture((ListenableFuture) result);
                            } else {
                                set(result);
                            }
                        } catch (Exception | Error e) {
                            setException(e);
                        }
                    }
                });
            }
        };
        if (futures.isEmpty()) {
            finish.run();
            return;
        }
        for (Object item : futures) {
            final ListenableFuture future = (ListenableFuture) item;
            future.addListener(new Runnable() {
                @Override
                public void run() {
                    if (u7.this.allMustSucceed) {
                        try {
                            Util.getDone(future);
                        } catch (ExecutionException e) {
                            setException(e.getCause());
                        }
                    }
                    if (remaining.decrementAndGet() == 0) {
                        finish.run();
                    }
                }
            }, DirectExecutor.INSTANCE);
        }
    }
}
