package app.proto;

import java.util.ArrayList;
import java.util.List;

public final class StorageFactoryBuilder {
    public final List<Provider> inputs = new ArrayList<>();

    public StorageFactoryBuilder(Provider eventLogger, MergeStoreFactory mergeStore, Provider moduleStore, Provider indexedStore, Provider module, Provider indexed, Provider handler, Provider clock, Provider executor, Provider flags) {
        inputs.add(eventLogger);
        inputs.add(mergeStore);
        inputs.add(moduleStore);
        inputs.add(indexedStore);
        inputs.add(module);
        inputs.add(indexed);
        inputs.add(handler);
        inputs.add(clock);
        inputs.add(executor);
        inputs.add(flags);
    }

    public StorageFactory build() {
        List<Object> parts = new ArrayList<>();
        for (Provider input : inputs) {
            parts.add(input.get());
        }
        return new StorageFactory(parts);
    }
}
