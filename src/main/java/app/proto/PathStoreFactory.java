/*
 * Provider that gathers five dependencies into one Assembly; each get calls every supplied
 * provider, in constructor order.
 */
package app.proto;

public class PathStoreFactory implements Provider {
    public final Provider fileSystem;
    public final Provider store;
    public final Provider handler;
    public final Provider executor;
    public final Provider flags;

    public PathStoreFactory(Provider fileSystem, Provider store, Provider handler, Provider executor, Provider flags) {
        this.fileSystem = fileSystem;
        this.store = store;
        this.handler = handler;
        this.executor = executor;
        this.flags = flags;
    }

    @Override
    public Object get() {
        // getSimpleName follows the runtime class, so a subclass labels its Assembly with its own
        // name.
        return new Assembly(getClass().getSimpleName(), fileSystem.get(), store.get(), handler.get(), executor.get(), flags.get());
    }
}
