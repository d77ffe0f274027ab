package app.proto;

/** Makes the collections of {@link CollectionFactory2}: kind 4 a ConcurrentHashMap, otherwise an ArrayList. */
public final class q2_2 implements kh {
    public final CollectionFactory2 delegate;

    public q2_2(int kind) {
        this.delegate = new CollectionFactory2(kind);
    }

    @Override
    public Object create() {
        return delegate.getValue();
    }
}
