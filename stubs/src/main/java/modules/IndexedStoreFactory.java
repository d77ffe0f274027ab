// Stand-in for a generated dependency-injection factory of an unserved library: builds an indexed store from its inputs.
package modules;

import app.proto.Assembly;
import app.proto.Provider;

public final class IndexedStoreFactory implements Provider {
    public final Provider fileSystem;
    public final Provider timestamps;
    public final Provider store;
    public final Provider handler;
    public final Provider executor;
    public final Provider flags;

    public IndexedStoreFactory(Provider fileSystem, Provider timestamps, Provider store, Provider handler, Provider executor, Provider flags) {
        this.fileSystem = fileSystem;
        this.timestamps = timestamps;
        this.store = store;
        this.handler = handler;
        this.executor = executor;
        this.flags = flags;
    }

    @Override
    public Object get() {
        return new Assembly("IndexedStoreFactory", fileSystem.get(), timestamps.get(), store.get(), handler.get(), executor.get(), flags.get());
    }
}
