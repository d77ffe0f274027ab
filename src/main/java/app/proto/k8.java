package app.proto;

public final class k8 extends AbstractFuture implements q8 {
    public k8(Throwable failure) {
        setException(failure);
    }
}
