// Stand-in for a generated dependency-injection factory of an unserved library: builds a resolver-backed store from its inputs.
package bindings;

import app.proto.Assembly;
import app.proto.Provider;

public final class ResolverStoreFactory implements Provider {
    public final Provider fileSystem;
    public final Provider store;
    public final Provider handler;
    public final Provider executor;
    public final Provider flags;

    public ResolverStoreFactory(Provider fileSystem, Provider store, Provider handler, Provider executor, Provider flags) {
        this.fileSystem = fileSystem;
        this.store = store;
        this.handler = handler;
        this.executor = executor;
        this.flags = flags;
    }

    @Override
    public Object get() {
        return new Assembly("ResolverStoreFactory", fileSystem.get(), store.get(), handler.get(), executor.get(), flags.get());
    }
}
