/*
 * A Provider that builds a new Assembly on each get, calling each of its five providers in field
 * order.
 */
package app.proto;

public class MergeStoreFactory implements Provider {
    public final Provider fileSystem;
    public final Provider timestamps;
    public final Provider store;
    public final Provider handler;
    public final Provider executor;

    public MergeStoreFactory(Provider fileSystem, Provider timestamps, Provider store, Provider handler, Provider executor) {
        this.fileSystem = fileSystem;
        this.timestamps = timestamps;
        this.store = store;
        this.handler = handler;
        this.executor = executor;
    }

    @Override
    public Object get() {
        // getSimpleName is read from the runtime class, so a subclass passes its own name.
        return new Assembly(getClass().getSimpleName(), fileSystem.get(), timestamps.get(), store.get(), handler.get(), executor.get());
    }
}
