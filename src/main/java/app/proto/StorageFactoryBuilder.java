/*
 * Holds ten providers and, on each build call, asks every one for its current value and passes
 * those values, in field order, to a new StorageFactory.
 */
package app.proto;

/** Builds a {@link StorageFactory} from the values its providers give. */
public final class StorageFactoryBuilder {
    public final Provider eventLogger;
    public final Provider mergeStore;
    public final Provider moduleStore;
    public final Provider indexedStore;
    public final Provider module;
    public final Provider indexed;
    public final Provider handler;
    public final Provider clock;
    public final Provider executor;
    public final Provider flags;

    /**
     * The merge store arrives as a MergeStoreFactory yet is kept as a plain Provider, so build
     * reads it through get like the others.
     */
    public StorageFactoryBuilder(Provider eventLogger, MergeStoreFactory mergeStore, Provider moduleStore, Provider indexedStore, Provider module, Provider indexed, Provider handler, Provider clock, Provider executor, Provider flags) {
        this.eventLogger = eventLogger;
        this.mergeStore = mergeStore;
        this.moduleStore = moduleStore;
        this.indexedStore = indexedStore;
        this.module = module;
        this.indexed = indexed;
        this.handler = handler;
        this.clock = clock;
        this.executor = executor;
        this.flags = flags;
    }

    /**
     * Nothing is cached: every call fetches fresh values and returns a distinct StorageFactory.
     */
    public StorageFactory build() {
        return new StorageFactory(eventLogger.get(), mergeStore.get(), moduleStore.get(), indexedStore.get(), module.get(),
                indexed.get(), handler.get(), clock.get(), executor.get(), flags.get());
    }
}
