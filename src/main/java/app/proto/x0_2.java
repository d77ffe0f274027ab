package app.proto;

/** Makes the collections of {@link CollectionSupplier}: kind 4 a TreeSet, kind 3 a LinkedHashMap. */
public final class x0_2 implements kh {
    public final CollectionSupplier delegate;

    public x0_2(int kind) {
        this.delegate = new CollectionSupplier(kind);
    }

    @Override
    public Object create() {
        return delegate.getValue();
    }
}
