// Stand-in for a generated dependency-injection factory of an unserved library: builds a module-backed store from its inputs.
package stores;

import app.proto.MergeStoreFactory;
import app.proto.Provider;

public final class ModuleStoreFactory extends MergeStoreFactory {
    public ModuleStoreFactory(Provider fileSystem, Provider timestamps, Provider store, Provider handler, Provider executor) {
        super(fileSystem, timestamps, store, handler, executor);
    }
}
