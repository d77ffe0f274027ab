// Stand-in for a generated dependency-injection factory of an unserved library: builds a module-backed store from its inputs.
package stores;

import app.proto.Assembly;
import app.proto.Provider;

public final class ModuleStoreFactory implements Provider {
    public final Provider fileSystem;
    public final Provider timestamps;
    public final Provider store;
    public final Provider handler;
    public final Provider executor;

    public ModuleStoreFactory(Provider fileSystem, Provider timestamps, Provider store, Provider handler, Provider executor) {
        this.fileSystem = fileSystem;
        this.timestamps = timestamps;
        this.store = store;
        this.handler = handler;
        this.executor = executor;
    }

    @Override
    public Object get() {
        return new Assembly("ModuleStoreFactory", fileSystem.get(), timestamps.get(), store.get(), handler.get(), executor.get());
    }
}
