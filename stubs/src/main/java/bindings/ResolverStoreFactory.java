// Stand-in for a generated dependency-injection factory of an unserved library: builds a resolver-backed store from its inputs.
package bindings;

import app.proto.PathStoreFactory;
import app.proto.Provider;

public final class ResolverStoreFactory extends PathStoreFactory {
    public ResolverStoreFactory(Provider fileSystem, Provider store, Provider handler, Provider executor, Provider flags) {
        super(fileSystem, store, handler, executor, flags);
    }
}
