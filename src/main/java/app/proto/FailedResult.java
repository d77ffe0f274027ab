/*
 * Future that fails with the given cause as soon as it is constructed.
 */
package app.proto;

public final class FailedResult extends AbstractFuture {
    public FailedResult(Throwable cause) {
        setException(cause);
    }
}
