/*
 * Passes an argument check straight on to Preconditions.checkArgument.
 */
package app.proto;

public final class DoubleCheck {
    private DoubleCheck() {
    }

    public static void checkArgument(boolean expression) {
        Preconditions.checkArgument(expression);
    }
}
