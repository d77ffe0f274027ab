package app.proto;

/** A {@link FailedFuture} under the name callers use. */
public final class k8 extends FailedFuture {
    public k8(Throwable failure) {
        super(failure);
    }
}
