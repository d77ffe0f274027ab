package app.proto;

import java.util.Iterator;

/** Static helpers the library calls: string joining. */
public final class Util {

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

    public static ListenableFuture asListenable(final AsyncResult result) {
        if (result instanceof ListenableFuture) {
            return (ListenableFuture) result;
        }
        final PendingSentinel output = new PendingSentinel();
        result.addListener(() -> {
            try {
                output.set(result.get());
            } catch (java.util.concurrent.ExecutionException e) {
                output.setException(e.getCause());
            } catch (InterruptedException | RuntimeException e) {
                output.setException(e);
            }
        }, DirectExecutor.INSTANCE);
        return output;
    }

    public static ListenableFuture transform(AsyncResult input, Object step, java.util.concurrent.Executor executor) {
        return transform(asListenable(input), step, executor);
    }

    public static ListenableFuture transformAsync(AsyncResult input, Object step, java.util.concurrent.Executor executor) {
        return transformAsync(asListenable(input), step, executor);
    }

    public static ListenableFuture immediateValue(Object value) {
        PendingSentinel done = new PendingSentinel();
        done.set(value);
        return done;
    }
}
