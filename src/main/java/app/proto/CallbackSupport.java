/*
 * Holds one shared volatile int, state, in a class that cannot be instantiated.
 */
package app.proto;

public final class CallbackSupport {
    public static volatile int state;

    private CallbackSupport() {}
}
