package app.proto;

/** An asynchronous function: maps its input to a future of the result. */
public interface Function2 {
    ListenableFuture apply(Object input) throws Exception;
}
