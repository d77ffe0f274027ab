/*
 * Holds ten collaborators as untyped Object fields, each set once in the constructor. No types are
 * checked here, so each consumer must cast a field to the type it expects and will get a
 * ClassCastException at that point if the wrong object was passed.
 */
package app.proto;

/** What the group store's file storage is made from: the stores, handlers, clock, executor and flags it uses. */
public final class StorageFactory {
    public final Object eventLogger;
    public final Object mergeStore;
    public final Object moduleStore;
    public final Object indexedStore;
    public final Object module;
    public final Object indexed;
    public final Object handler;
    public final Object clock;
    public final Object executor;
    public final Object flags;

    /**
     * Arguments map to fields in the same order; because every parameter is Object, swapping two
     * still compiles, so callers must keep this order exactly.
     */
    public StorageFactory(Object eventLogger, Object mergeStore, Object moduleStore, Object indexedStore, Object module,
            Object indexed, Object handler, Object clock, Object executor, Object flags) {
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
}
