/*
 * One operation that starts handling and returns its result as a ListenableFuture.
 */
package app.proto;

public interface GroupHandler {
    ListenableFuture handle();
}
