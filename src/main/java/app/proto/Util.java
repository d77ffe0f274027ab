package app.proto;

import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Static helpers the library calls: future composition and string joining. */
public final class Util {

    public static ListenableFuture immediate(Object value) {
        return value == null ? ImmediateFuture.NULL : new ImmediateFuture(value);
    }

    public static ListenableFuture immediateFuture(Object value) {
        return immediate(value);
    }

    public static ListenableFuture immediateFailure(Throwable throwable) {
        return new FailedFuture(throwable);
    }

    /** Returns the value of a completed future, waiting through interrupts. */
    public static Object getDone(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static Object getUnchecked(Future future) {
        try {
            return getDone(future);
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    /** A future that completes with {@code input} but whose cancellation does not reach it. */
    public static ListenableFuture nonCancellationPropagating(ListenableFuture input) {
        PendingSentinel output = new PendingSentinel();
        output.setFuture(input);
        return output;
    }

    public static ListenableFuture transform(final ListenableFuture input, final Function function, Executor executor) {
        final PendingSentinel output = new PendingSentinel();
        input.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    output.set(function.apply(getDone(input)));
                } catch (ExecutionException e) {
                    output.setException(e.getCause());
                } catch (RuntimeException | Error e) {
                    output.setException(e);
                }
            }
        }, executor);
        return output;
    }

    public static ListenableFuture transformAsync(final ListenableFuture input, final Function2 function, Executor executor) {
        final PendingSentinel output = new PendingSentinel();
        input.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    output.setFuture(function.apply(getDone(input)));
                } catch (ExecutionException e) {
                    output.setException(e.getCause());
                } catch (Exception | Error e) {
                    output.setException(e);
                }
            }
        }, executor);
        return output;
    }

    /** Maps a failure of the given type through {@code fallback}; other outcomes pass unchanged. */
    public static ListenableFuture catching(final ListenableFuture input, final Class type, final Function fallback, Executor executor) {
        final PendingSentinel output = new PendingSentinel();
        input.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    output.set(getDone(input));
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (!type.isInstance(cause)) {
                        output.setException(cause);
                        return;
                    }
                    try {
                        output.set(fallback.apply(cause));
                    } catch (RuntimeException | Error e2) {
                        output.setException(e2);
                    }
                }
            }
        }, executor);
        return output;
    }

    public static ListenableFuture catchingAsync(final ListenableFuture input, final Class type, final Function2 fallback, Executor executor) {
        final PendingSentinel output = new PendingSentinel();
        input.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    output.set(getDone(input));
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (!type.isInstance(cause)) {
                        output.setException(cause);
                        return;
                    }
                    try {
                        output.setFuture(fallback.apply(cause));
                    } catch (Exception | Error e2) {
                        output.setException(e2);
                    }
                }
            }
        }, executor);
        return output;
    }

    public static String join(Iterable parts, String separator) {
        StringBuilder sb = new StringBuilder();
        appendAll(sb, parts.iterator(), separator);
        return sb.toString();
    }

    public static void appendAll(StringBuilder sb, Iterator parts, String separator) {
        if (parts.hasNext()) {
            sb.append(parts.next());
            while (parts.hasNext()) {
                sb.append(separator);
                sb.append(parts.next());
            }
        }
    }
}
