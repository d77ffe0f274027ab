/*
 * Single-method source of a ListenableFuture; load may throw InvalidProtocolBufferException before
 * a future is returned.
 */
package app.proto;

public interface Loader
{

    public abstract ListenableFuture load()
        throws InvalidProtocolBufferException;
}
