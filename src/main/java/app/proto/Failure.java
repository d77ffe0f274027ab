/*
 * Abstract failure result that exposes only the Throwable that caused it.
 */
package app.proto;

public abstract class Failure {

    public abstract Throwable getCause();
}
