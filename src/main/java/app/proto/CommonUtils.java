package app.proto;

public final class CommonUtils {

    public static Object[] checkElementsNotNull(Object[] array, int length) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }

    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** A future that completes as {@code input} does, but whose cancellation does not reach it. */
    public static ListenableFuture nonCancellationPropagating(ListenableFuture input) {
        return Util.nonCancellationPropagating(input);
    }
}
