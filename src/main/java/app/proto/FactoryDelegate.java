package app.proto;

/** Supplies what a schema factory creates, a new one on every call. */
public final class FactoryDelegate implements Supplier {
    private final SchemaFactory factory;

    public FactoryDelegate(SchemaFactory factory) {
        this.factory = factory;
    }

    @Override
    public Object get() {
        return factory.create();
    }
}
