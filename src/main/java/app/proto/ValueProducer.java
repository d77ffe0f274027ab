package app.proto;

/** Makes a new value each time it is asked. */
public interface ValueProducer extends ValueProvider {
    Object create();

    @Override
    default Object getValue() {
        return create();
    }
}
