/*
 * Forwards an argument check and its message to Preconditions.checkArgument.
 */
package app.proto;

public final class nk {
    public static void f(boolean condition, String message) {
        Preconditions.checkArgument(condition, message);
    }
}
