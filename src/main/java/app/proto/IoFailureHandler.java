/*
 * Logs its Throwable input as a pending-group update failure through MddLog and returns null;
 * input of any other type throws ClassCastException at the cast.
 */
package app.proto;

public final class IoFailureHandler implements Function {
    public static final IoFailureHandler INSTANCE = new IoFailureHandler();

    @Override
    public final Object apply(Object input) {
        Throwable failure = (Throwable) input;
        MddLog.errorFormat("Failed to update the pending group: %s", failure);
        return null;
    }
}
