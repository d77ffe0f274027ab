// Stand-in for the pack manager of an unserved asset-pack library; holds the parts it is built from.
package app.packs;

import app.inject.Lazy;

public final class PackManager {
    public final PackStorage storage;
    public final Lazy service;
    public final PackRegistry registry;
    public final Lazy listener;
    public final PackExecutor executor;

    public PackManager(PackStorage storage, Lazy service, PackRegistry registry, Lazy listener, PackExecutor executor) {
        this.storage = storage;
        this.service = service;
        this.registry = registry;
        this.listener = listener;
        this.executor = executor;
    }
}
