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

    /** Returns the value of a done future, waiting through interrupts; its failure is thrown unchecked. */
    public static Object getUnchecked(java.util.concurrent.Future future) {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                } catch (java.util.concurrent.ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof Error) {
                        throw (Error) cause;
                    }
                    throw new IllegalStateException(cause);
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A future that completes as {@code input} does, but whose cancellation does not reach it. */
    public static ListenableFuture nonCancellationPropagating(ListenableFuture input) {
        if (input.isDone()) {
            return input;
        }
        PendingSentinel output = new PendingSentinel();
        output.setFuture(input);
        return output;
    }

    public static boolean compareAndSwapObject(sun.misc.Unsafe unsafe, Object target, long offset, Object expect, Object update) {
        return unsafe.compareAndSwapObject(target, offset, expect, update);
    }
}
