package app.proto;

import java.util.Iterator;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Static helpers the library calls: string joining. */
public final class Util {

    public static ChainableFuture immediate(Object value) {
        ChainableFuture future = new ChainableFuture();
        future.set(value);
        return future;
    }

    public static ChainableFuture immediateFuture(Object value) {
        return immediate(value);
    }

    public static ChainableFuture immediateFailure(Throwable throwable) {
        ChainableFuture future = new ChainableFuture();
        future.setException(throwable);
        return future;
    }

    public static Object getUnchecked(Future future) {
        try {
            return getDone(future);
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        }
    }

    /** A future that completes with {@code input} but whose cancellation does not reach it. */
    public static ChainableFuture nonCancellationPropagating(ListenableFuture input) {
        return new ChainableFuture(input);
    }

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

    /** Applies a step to a value: a Function's result completes the output, a Function2's or o7's future feeds it. */
    static void applyStep(ChainableFuture output, Object step, Object value) throws Exception {
        if (step instanceof Function2) {
            output.setFuture(((Function2) step).apply(value));
        } else if (step instanceof o7) {
            output.setFuture(((o7) step).a(value));
        } else {
            output.set(((Function) step).apply(value));
        }
    }

    public static ChainableFuture transform(final ListenableFuture input, final Object step, Executor executor) {
        final ChainableFuture output = new ChainableFuture();
        input.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    applyStep(output, step, getDone(input));
                } catch (ExecutionException e) {
                    output.setException(e.getCause());
                } catch (Exception | Error e) {
                    output.setException(e);
                }
            }
        }, executor);
        return output;
    }

    public static ChainableFuture transformAsync(ListenableFuture input, Object step, Executor executor) {
        return transform(input, step, executor);
    }

    public static ChainableFuture chain(ListenableFuture input, Object step, Executor executor) {
        return transform(input, step, executor);
    }

    public static ChainableFuture catching(final ListenableFuture input, final Class type, final Object fallback, Executor executor) {
        final ChainableFuture output = new ChainableFuture();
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
                        applyStep(output, fallback, cause);
                    } catch (Exception | Error e2) {
                        output.setException(e2);
                    }
                }
            }
        }, executor);
        return output;
    }

    public static ChainableFuture catchingAsync(ListenableFuture input, Class type, Object fallback, Executor executor) {
        return catching(input, type, fallback, executor);
    }

    public static String join(String path, String name) {
        if (path.isEmpty() || path.endsWith("/")) {
            return path + name;
        }
        return path + "/" + name;
    }

    public static Options getOptions(Profile file, int version) {
        return buildOptions(file, version);
    }

    public static Options buildOptions(Profile file, Object keyConfig) {
        DownloadConstraintsBuilder builder = new DownloadConstraintsBuilder();
        builder.setUrl(file.getUrl());
        builder.setChecksum(String.valueOf(file.getChecksum()));
        if (keyConfig instanceof Integer) {
            builder.setRequiredNetworkType((Integer) keyConfig);
        }
        return (Options) builder.n();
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
