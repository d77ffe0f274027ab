package app.proto;

/** Turns an input, given a second one, into a future result. */
public interface Transformer {
    ListenableFuture transform(Input input, Input other);
}
