/*
 * Futures are either completed at once or chained. transform and catching add a listener to the
 * input that runs on the given executor, reads the input with getDone and completes a fresh
 * output. applyStep decides whether that output stores a plain result or follows a returned
 * future. getDone waits through interrupts and restores the interrupt flag afterwards. The type
 * helpers erase, compare and print java.lang.reflect types structurally, recursing through owners,
 * arguments, bounds and components.
 */
package app.proto;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Static helpers the library calls: futures, string joining, reflected types. */
public final class Util {

    /**
     * Completes the new future before returning it, so callers always receive a future that is
     * already done.
     */
    public static ChainableFuture immediate(Object value) {
        ChainableFuture future = new ChainableFuture();
        future.set(value);
        return future;
    }

    public static ChainableFuture immediateFuture(Object value) {
        return immediate(value);
    }

    /**
     * Like immediate, but the returned future has already failed with throwable.
     */
    public static ChainableFuture immediateFailure(Throwable throwable) {
        ChainableFuture future = new ChainableFuture();
        future.setException(throwable);
        return future;
    }

    /**
     * Waits through getDone and rethrows a failure's cause wrapped in IllegalStateException, so
     * callers need no checked handling.
     */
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

    /**
     * Calls get() again after each interruption instead of giving up. ExecutionException, and
     * CancellationException from a cancelled future, pass straight through.
     */
    public static Object getDone(Future future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    // Remember the interrupt and loop; setting the flag here would make the next
                    // get() throw at once.
                    interrupted = true;
                }
            }
        } finally {
            // Restores the interrupt only after get() has finished, so code further up the call
            // chain still sees that the thread was interrupted.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Applies a step to a value: a Function's result completes the output, a Function2's or o7's future feeds it. */
    static void applyStep(ChainableFuture output, Object step, Object value) throws Exception {
        // The future-returning step kinds are checked first; anything else is cast to Function. A
        // wrong type then throws ClassCastException, which transform and catching turn into a
        // failed output.
        if (step instanceof Function2) {
            output.setFuture(((Function2) step).apply(value));
        } else if (step instanceof o7) {
            output.setFuture(((o7) step).a(value));
        } else {
            output.set(((Function) step).apply(value));
        }
    }

    /**
     * The output is created before the listener is added, so the listener can complete it. A
     * failed input passes its cause to the output and step never runs. A value is handed to step
     * through applyStep.
     */
    public static ChainableFuture transform(final AsyncResult input, final Object step, Executor executor) {
        final ChainableFuture output = new ChainableFuture();
        input.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    applyStep(output, step, getDone(input));
                } catch (ExecutionException e) {
                    // Unwraps the error so the output fails with the input's own cause rather than
                    // the ExecutionException wrapper.
                    output.setException(e.getCause());
                } catch (Exception | Error e) {
                    // Also catches Error, and CancellationException from a cancelled input, so the
                    // output never stays pending.
                    output.setException(e);
                }
            }
        }, executor);
        return output;
    }

    /**
     * Same as transform; applyStep already follows steps that return futures.
     */
    public static ChainableFuture transformAsync(AsyncResult input, Object step, Executor executor) {
        return transform(input, step, executor);
    }

    public static ChainableFuture chain(ListenableFuture input, Object step, Executor executor) {
        return transform(input, step, executor);
    }

    /**
     * A successful value passes through unchanged. A failure's cause goes to fallback only when
     * type.isInstance accepts it, so subclasses match too. Any other cause fails the output as it
     * is.
     */
    public static ChainableFuture catching(final ListenableFuture input, final Class type, final Object fallback, Executor executor) {
        final ChainableFuture output = new ChainableFuture();
        input.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    output.set(getDone(input));
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    // Example: with type IOException, a FileNotFoundException cause reaches
                    // fallback, while an IllegalStateException cause is propagated.
                    if (!type.isInstance(cause)) {
                        output.setException(cause);
                        return;
                    }
                    try {
                        applyStep(output, fallback, cause);
                    } catch (Exception | Error e2) {
                        output.setException(e2);
                    }
                } catch (Exception | Error e) {
                    output.setException(e);
                }
            }
        }, executor);
        return output;
    }

    public static ChainableFuture catchingAsync(ListenableFuture input, Class type, Object fallback, Executor executor) {
        return catching(input, type, fallback, executor);
    }

    /**
     * Puts exactly one slash between the parts unless path is empty or already ends in one:
     * ("a","b") and ("a/","b") give "a/b", and ("","b") gives "b".
     */
    public static String join(String path, String name) {
        if (path.isEmpty() || path.endsWith("/")) {
            return path + name;
        }
        return path + "/" + name;
    }

    /**
     * The int is boxed to Integer, so buildOptions takes its Integer branch.
     */
    public static Options getOptions(Profile file, int version) {
        return buildOptions(file, version);
    }

    /**
     * Copies url and the String.valueOf form of the checksum into a DownloadConstraintsBuilder.
     * Only an Integer keyConfig is applied; any other value, null included, is ignored.
     */
    public static Options buildOptions(Profile file, Object keyConfig) {
        DownloadConstraintsBuilder builder = new DownloadConstraintsBuilder();
        builder.setUrl(file.getUrl());
        builder.setChecksum(String.valueOf(file.getChecksum()));
        if (keyConfig instanceof Integer) {
            builder.setRequiredNetworkType((Integer) keyConfig);
        }
        return (Options) builder.n();
    }

    /**
     * Separator only goes between parts: [1, 2, 3] with ", " gives "1, 2, 3", and no parts gives
     * "".
     */
    public static String join(Iterable parts, String separator) {
        StringBuilder sb = new StringBuilder();
        appendAll(sb, parts.iterator(), separator);
        return sb.toString();
    }

    /**
     * Appends to sb in place. An exhausted iterator leaves sb unchanged, and a null element
     * appends "null".
     */
    public static void appendAll(StringBuilder sb, Iterator parts, String separator) {
        if (parts.hasNext()) {
            sb.append(parts.next());
            while (parts.hasNext()) {
                sb.append(separator);
                sb.append(parts.next());
            }
        }
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /**
     * The key is checked first, so an entry with both sides null reports the key.
     */
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    /**
     * An empty list throws NoSuchElementException instead of an index error.
     */
    public static Object getLast(java.util.List list) {
        if (list.isEmpty()) {
            throw new java.util.NoSuchElementException();
        }
        return list.get(list.size() - 1);
    }

    /**
     * Order matters: token number n maps to index n-1, so reordering renames every token.
     */
    private static final String[] TOKEN_NAMES = {"BEGIN_ARRAY", "END_ARRAY", "BEGIN_OBJECT", "END_OBJECT",
            "NAME", "STRING", "NUMBER", "BOOLEAN", "NULL", "END_DOCUMENT"};

    /** Names a reader's token number: 1 is BEGIN_ARRAY up to 10, END_DOCUMENT. */
    public static String tokenName(int token) {
        // Example: 3 gives "BEGIN_OBJECT". 0, negative numbers and 11 or more give the text
        // "null", not a null reference.
        return token >= 1 && token <= TOKEN_NAMES.length ? TOKEN_NAMES[token - 1] : "null";
    }

    /**
     * A ParameterizedType from another implementation becomes a ParameterizedTypeImpl with the
     * same owner, raw type and arguments. All other types, ParameterizedTypeImpl included, are
     * returned as given.
     */
    public static Type canonicalize(Type type) {
        if (type instanceof ParameterizedType && !(type instanceof ParameterizedTypeImpl)) {
            ParameterizedType parameterized = (ParameterizedType) type;
            return new ParameterizedTypeImpl(parameterized.getOwnerType(), parameterized.getRawType(),
                    parameterized.getActualTypeArguments());
        }
        return type;
    }

    /**
     * A generic array erases its component, then reads the class of a zero-length array:
     * List<String>[] gives List[].class. A wildcard takes its first upper bound. Type variables
     * and other kinds give Object.class.
     */
    public static Class rawType(Type type) {
        if (type instanceof Class) {
            return (Class) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class) ((ParameterizedType) type).getRawType();
        }
        if (type instanceof GenericArrayType) {
            Class component = rawType(((GenericArrayType) type).getGenericComponentType());
            return Array.newInstance(component, 0).getClass();
        }
        if (type instanceof WildcardType) {
            return rawType(((WildcardType) type).getUpperBounds()[0]);
        }
        return Object.class;
    }

    /**
     * Rejects only primitive Class objects such as int.class; wrappers and non-Class types pass.
     */
    public static void checkNotPrimitive(Type type) {
        if (type instanceof Class && ((Class) type).isPrimitive()) {
            throw new IllegalArgumentException("Primitive type not allowed: " + type);
        }
    }

    public static boolean typesEqual(Type a, Type b) {
        if (a == b) {
            return true;
        }
        // When either side is a Class, equals alone decides.
        if (a instanceof Class || b instanceof Class) {
            return Objects.equals(a, b);
        }
        if (a instanceof ParameterizedType && b instanceof ParameterizedType) {
            ParameterizedType pa = (ParameterizedType) a;
            ParameterizedType pb = (ParameterizedType) b;
            // Owners are compared recursively: two null owners meet at the a == b check, while one
            // null owner falls through to false. Raw types use equals and arguments are compared
            // pairwise.
            return typesEqual(pa.getOwnerType(), pb.getOwnerType()) && pa.getRawType().equals(pb.getRawType())
                    && allEqual(pa.getActualTypeArguments(), pb.getActualTypeArguments());
        }
        if (a instanceof GenericArrayType && b instanceof GenericArrayType) {
            return typesEqual(((GenericArrayType) a).getGenericComponentType(),
                    ((GenericArrayType) b).getGenericComponentType());
        }
        if (a instanceof WildcardType && b instanceof WildcardType) {
            WildcardType wa = (WildcardType) a;
            WildcardType wb = (WildcardType) b;
            return allEqual(wa.getUpperBounds(), wb.getUpperBounds()) && allEqual(wa.getLowerBounds(), wb.getLowerBounds());
        }
        if (a instanceof TypeVariable && b instanceof TypeVariable) {
            TypeVariable va = (TypeVariable) a;
            TypeVariable vb = (TypeVariable) b;
            // Declarations are compared by reference, so equal names from different declarations
            // differ.
            return va.getGenericDeclaration() == vb.getGenericDeclaration() && va.getName().equals(vb.getName());
        }
        // Mixed kinds, such as a wildcard against a parameterized type, are unequal.
        return false;
    }

    /**
     * Lengths are checked before any element, so arrays of different sizes fail at once.
     */
    private static boolean allEqual(Type[] a, Type[] b) {
        if (a.length != b.length) {
            return false;
        }
        for (int i = 0; i < a.length; i++) {
            if (!typesEqual(a[i], b[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Classes print through getName, so String.class gives "java.lang.String" instead of "class
     * java.lang.String".
     */
    public static String typeToString(Type type) {
        return type instanceof Class ? ((Class) type).getName() : type.toString();
    }

    /**
     * Sets the reference field at offset in target to update only if it currently holds expect,
     * compared by reference, and reports whether it did.
     */
    public static boolean compareAndSwapObject(sun.misc.Unsafe unsafe, Object target, long offset, Object expect, Object update) {
        return unsafe.compareAndSwapObject(target, offset, expect, update);
    }

    /**
     * Runs callable on the current thread with the Binder calling identity cleared, so calls made
     * inside run as this process. The identity is restored in finally even when callable throws.
     * Checked exceptions are wrapped in IllegalStateException; runtime exceptions pass through.
     */
    public static Object callInBackground(java.util.concurrent.Callable callable) {
        long identity = android.os.Binder.clearCallingIdentity();
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        } finally {
            android.os.Binder.restoreCallingIdentity(identity);
        }
    }

    public static ListenableFuture immediateValue(Object value) {
        return immediate(value);
    }
}
