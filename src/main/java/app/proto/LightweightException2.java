/*
 * Checked exception that records an empty stack trace instead of capturing the current one, which
 * makes it cheap to create.
 */
package app.proto;

public final class LightweightException2 extends Exception {
    @Override
    public final synchronized Throwable fillInStackTrace() {
        this.setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
