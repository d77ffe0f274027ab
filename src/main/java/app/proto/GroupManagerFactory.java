/*
 * Builds a group manager Assembly from eleven dependencies: ten Providers resolved on each get
 * call and one uriSource passed through as is.
 */
package app.proto;

public final class GroupManagerFactory implements Provider {
    public final Provider fileSystem;
    public final Provider eventLogger;
    public final Object uriSource;
    public final Provider resolverStore;
    public final Provider pathStore;
    public final Provider resolver;
    public final Provider path;
    public final Provider handler;
    public final Provider clock;
    public final Provider executor;
    public final Provider flags;

    public GroupManagerFactory(Provider fileSystem, Provider eventLogger, Object uriSource, Provider resolverStore, Provider pathStore, Provider resolver, Provider path, Provider handler, Provider clock, Provider executor, Provider flags) {
        this.fileSystem = fileSystem;
        this.eventLogger = eventLogger;
        this.uriSource = uriSource;
        this.resolverStore = resolverStore;
        this.pathStore = pathStore;
        this.resolver = resolver;
        this.path = path;
        this.handler = handler;
        this.clock = clock;
        this.executor = executor;
        this.flags = flags;
    }

    @Override
    public Object get() {
        // Every call makes a new Assembly and calls each Provider's get again, in argument order,
        // under the label "GroupManagerFactory"; uriSource is not a Provider, so it goes in
        // unresolved.
        return new Assembly("GroupManagerFactory", fileSystem.get(), eventLogger.get(), uriSource, resolverStore.get(), pathStore.get(), resolver.get(), path.get(), handler.get(), clock.get(), executor.get(), flags.get());
    }
}
