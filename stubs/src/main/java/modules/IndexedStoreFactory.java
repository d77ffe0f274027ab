// Stand-in for a generated dependency-injection factory of an unserved library: builds an indexed store from its inputs.
package modules;

import app.proto.Assembly;
import app.proto.MergeStoreFactory;
import app.proto.Provider;

public final class IndexedStoreFactory extends MergeStoreFactory {
    public final Provider flags;

    public IndexedStoreFactory(Provider fileSystem, Provider timestamps, Provider store, Provider handler, Provider executor, Provider flags) {
        super(fileSystem, timestamps, store, handler, executor);
        this.flags = flags;
    }

    @Override
    public Object get() {
        return new Assembly(getClass().getSimpleName(), fileSystem.get(), timestamps.get(), store.get(), handler.get(), executor.get(), flags.get());
    }
}
