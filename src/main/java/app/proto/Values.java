/*
 * Null-safe equality that delegates to Objects.equals.
 */
package app.proto;

public final class Values {
    private Values() {
    }

    public static boolean equal(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
