/*
 * Wires the application's object graph by hand: the constructor creates each provider once, in
 * dependency order, and keeps those the getters need in public final fields, while getGroupStore
 * and getFileGroupManager build fresh objects from them on each call. Most providers are wrapped
 * in ScopedProvider unless they already are one. Four parallel chains (resolver, path, module,
 * indexed) each stack a base factory, a handler factory and a store factory. Resolver and path
 * feed GroupManagerFactory and so cacheProvider; module and indexed, with MergeStoreFactory, feed
 * StorageFactoryBuilder and so storageFactoryProvider. getFileGroupManager builds on
 * getGroupStore, and both require a non-null appModule.context.
 */
package app.proto;

import android.content.Context;

import bindings.ResolverStoreFactory;
import config.ConfigProvider;
import factories.IndexedFactory;
import modules.IndexedStoreFactory;
import providers.ClockProvider;
import providers.PathHandlerFactory;
import storage.StorageProvider;
import stores.ModuleStoreFactory;
import switching.IndexedProvider;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class AppComponent {
  /**
   * Kept so the getters can read appModule.context on every call; it is the only field taken from
   * a parameter rather than built inside the constructor.
   */
  public final AppModule appModule;
  public final Provider eventLoggerProvider;
  public final Provider storeProvider;
  public final Provider fileSystemProvider;
  public final Provider builderProvider;
  public final Provider featureFlagsProvider;
  public final Provider clockProvider;
  public final Provider handlerProvider;
  public final Provider executorProvider;
  public final Provider cacheProvider;
  public final Provider supplierProvider;
  public final Provider settingsProvider;
  public final Provider uriProvider;
  public final Provider timestampProvider;
  public final Provider resolverProvider;
  public final Provider pathProvider;
  public final Provider storageFactoryProvider;
  public final Provider configProvider;
  public final Provider backendProvider;

  /**
   * Statements run in dependency order: each factory is handed references to providers built above
   * it. Reading a field such as this.builderProvider before its assignment compiles but yields
   * null, so moving a line above its inputs would pass null into a factory without any error here.
   */
  public AppComponent(
      AppModule appModule,
      ConfigModule configModule,
      StoreModule storeModule,
      SystemModule systemModule,
      HandlerModule handlerModule) {

    this.appModule = appModule;
    Provider eventLogger = new AppModule(systemModule, 4);
    Object unset = ScopedProvider.UNSET;
    // The instanceof test keeps a provider that already is a ScopedProvider from being wrapped a
    // second time; the same test, written as a ternary or an if, guards almost every provider
    // below.
    eventLoggerProvider =
        !(eventLogger instanceof ScopedProvider) ? new ScopedProvider(eventLogger) : eventLogger;
    Provider store = new ConfigProvider(systemModule);
    storeProvider = !(store instanceof ScopedProvider) ? new ScopedProvider(store) : store;
    // Left unwrapped and shared by nearly every factory below, so it has to be assigned before any
    // of them.
    this.fileSystemProvider = new FileSystemProvider(appModule);
    Provider builder = new ClockProvider(systemModule, 6);
    this.builderProvider =
        !(builder instanceof ScopedProvider) ? new ScopedProvider(builder) : builder;
    SystemValueProvider featureFlagsFactory = new SystemValueProvider(systemModule, 0);
    this.featureFlagsProvider =
        (Object) featureFlagsFactory instanceof ScopedProvider
            ? featureFlagsFactory
            : new ScopedProvider(featureFlagsFactory);
    // Neither wrapped nor stored in a field; its only consumer is GroupManagerFactory further
    // down.
    UriProvider uriFactory =
        new UriProvider(
            this.fileSystemProvider, storeProvider, this.builderProvider, this.featureFlagsProvider);
    // Resolver chain, first step: a base factory from the file-system and builder providers,
    // wrapped just below. The path, module and indexed chains repeat the same three steps of base
    // factory, handler factory and store factory.
    ResolverProvider resolverFactory =
        new ResolverProvider(this.fileSystemProvider, this.builderProvider, 4);
    Provider scopedResolver;
    if ((Object) resolverFactory instanceof ScopedProvider) {
      scopedResolver = resolverFactory;
    } else {
      scopedResolver = new ScopedProvider(resolverFactory);
    }
    SystemValueProvider clockFactory = new SystemValueProvider(systemModule, 1);
    this.clockProvider =
        (Object) clockFactory instanceof ScopedProvider
            ? clockFactory
            : new ScopedProvider(clockFactory);
    // Needs featureFlagsProvider, so it must stay after that field is assigned; like
    // fileSystemProvider it is stored without a ScopedProvider wrapper.
    this.handlerProvider = new HandlerSupplier(this.featureFlagsProvider);
    Provider featureFlags = this.featureFlagsProvider;
    Provider clock = this.clockProvider;
    Provider handler = this.handlerProvider;
    // Each chain's handler factory takes the same shared inputs (handlerModule, file system,
    // clock, event logger, handler, builder) and differs only in the base factory it wraps.
    ResolverHandlerFactory resolverHandler =
        new ResolverHandlerFactory(
            handlerModule,
            this.fileSystemProvider,
            scopedResolver,
            clock,
            eventLoggerProvider,
            handler,
            this.builderProvider);
    Provider scopedResolverHandler =
        (Object) resolverHandler instanceof ScopedProvider
            ? resolverHandler
            : new ScopedProvider(resolverHandler);
    // Built from storeModule, not systemModule; executorProvider then feeds every store factory,
    // GroupManagerFactory, StorageFactoryBuilder and the combined resolver.
    Provider executor = new ClockProvider(storeModule, 5);
    executorProvider =
        !(executor instanceof ScopedProvider) ? new ScopedProvider(executor) : executor;
    // The resolver and path store factories take storeProvider and featureFlags but not
    // timestampProvider, which among the stores only the merge, module and indexed ones receive.
    ResolverStoreFactory resolverStore =
        new ResolverStoreFactory(
            this.fileSystemProvider,
            storeProvider,
            scopedResolverHandler,
            executorProvider,
            featureFlags);
    Provider scopedResolverStore =
        (Object) resolverStore instanceof ScopedProvider
            ? resolverStore
            : new ScopedProvider(resolverStore);
    PathProvider pathFactory = new PathProvider(this.fileSystemProvider, this.builderProvider);
    Provider scopedPath;
    if ((Object) pathFactory instanceof ScopedProvider) {
      scopedPath = pathFactory;
    } else {
      scopedPath = new ScopedProvider(pathFactory);
    }
    PathHandlerFactory pathHandler =
        new PathHandlerFactory(
            handlerModule,
            this.fileSystemProvider,
            scopedPath,
            clock,
            eventLoggerProvider,
            handler,
            this.builderProvider);
    Provider scopedPathHandler =
        (Object) pathHandler instanceof ScopedProvider
            ? pathHandler
            : new ScopedProvider(pathHandler);
    PathStoreFactory pathStore =
        new PathStoreFactory(
            this.fileSystemProvider, storeProvider, scopedPathHandler, executorProvider, featureFlags);
    Provider scopedPathStore =
        (Object) pathStore instanceof ScopedProvider ? pathStore : new ScopedProvider(pathStore);
    Provider fileSystem = this.fileSystemProvider;
    // Gathers both the resolver and path chains with their bases and stores; its result reaches
    // the getters only through cacheProvider.
    GroupManagerFactory groupManager =
        new GroupManagerFactory(
            this.fileSystemProvider,
            eventLoggerProvider,
            uriFactory,
            scopedResolverStore,
            scopedPathStore,
            scopedResolver,
            scopedPath,
            handler,
            clock,
            executorProvider,
            featureFlags);
    Provider cache = new AppModule(groupManager, 5);
    cacheProvider = !(cache instanceof ScopedProvider) ? new ScopedProvider(cache) : cache;
    Provider supplier = new IndexedProvider(configModule, 7);
    supplierProvider =
        !(supplier instanceof ScopedProvider) ? new ScopedProvider(supplier) : supplier;
    Provider settings = new SystemSettingProvider(systemModule, 1);
    settingsProvider =
        !(settings instanceof ScopedProvider) ? new ScopedProvider(settings) : settings;
    Provider uri = new SystemSettingProvider(systemModule, 0);
    this.uriProvider = !(uri instanceof ScopedProvider) ? new ScopedProvider(uri) : uri;
    Provider storage = new StorageProvider(handlerModule, fileSystem, this.builderProvider, 3);
    Provider scopedStorage =
        !(storage instanceof ScopedProvider) ? new ScopedProvider(storage) : storage;
    // The shared default provider is wrapped here and handed to ClockProvider to make
    // timestampProvider, which the combined resolver and the later store factories use.
    Provider defaults = DefaultProviders.DEFAULT;
    Provider scopedDefaults =
        !(defaults instanceof ScopedProvider) ? new ScopedProvider(defaults) : defaults;
    ClockProvider timestampFactory = new ClockProvider(scopedDefaults, 7);
    this.timestampProvider =
        (Object) timestampFactory instanceof ScopedProvider
            ? timestampFactory
            : new ScopedProvider(timestampFactory);
    // resolverProvider combines storage, timestamps and executor; it is separate from the resolver
    // chain above, which only feeds its handler factory and GroupManagerFactory.
    Provider resolver =
        new CombinedProvider(scopedStorage, this.timestampProvider, executorProvider, 3);
    this.resolverProvider =
        !(resolver instanceof ScopedProvider) ? new ScopedProvider(resolver) : resolver;
    Provider path = new AppModule(configModule, 3);
    pathProvider = !(path instanceof ScopedProvider) ? new ScopedProvider(path) : path;
    // Like uriFactory, the merge store is left unwrapped and is consumed only by
    // StorageFactoryBuilder.
    MergeStoreFactory mergeStore =
        new MergeStoreFactory(
            fileSystem, this.timestampProvider, storeProvider, this.builderProvider, executorProvider);
    // Base of the module chain: a new HandlerModule built from file system and builder, a
    // different object from the handlerModule parameter passed to the handler factories.
    HandlerModule moduleFactory = new HandlerModule(fileSystem, this.builderProvider);
    Provider scopedModule;
    if ((Object) moduleFactory instanceof ScopedProvider) {
      scopedModule = moduleFactory;
    } else {
      scopedModule = new ScopedProvider(moduleFactory);
    }
    Provider timestamps = this.timestampProvider;
    ModuleHandlerFactory moduleHandler =
        new ModuleHandlerFactory(
            handlerModule,
            fileSystem,
            scopedModule,
            clock,
            eventLoggerProvider,
            handler,
            this.builderProvider);
    Provider scopedModuleHandler =
        (Object) moduleHandler instanceof ScopedProvider
            ? moduleHandler
            : new ScopedProvider(moduleHandler);
    ModuleStoreFactory moduleStore =
        new ModuleStoreFactory(
            fileSystem, timestamps, storeProvider, scopedModuleHandler, executorProvider);
    Provider scopedModuleStore =
        (Object) moduleStore instanceof ScopedProvider
            ? moduleStore
            : new ScopedProvider(moduleStore);
    IndexedFactory indexedFactory = new IndexedFactory(fileSystem, this.builderProvider, 3);
    Provider scopedIndexed;
    if ((Object) indexedFactory instanceof ScopedProvider) {
      scopedIndexed = indexedFactory;
    } else {
      scopedIndexed = new ScopedProvider(indexedFactory);
    }
    IndexedHandlerFactory indexedHandler =
        new IndexedHandlerFactory(
            handlerModule,
            fileSystem,
            scopedIndexed,
            clock,
            eventLoggerProvider,
            handler,
            this.builderProvider);
    Provider scopedIndexedHandler =
        (Object) indexedHandler instanceof ScopedProvider
            ? indexedHandler
            : new ScopedProvider(indexedHandler);
    IndexedStoreFactory indexedStore =
        new IndexedStoreFactory(
            fileSystem,
            timestamps,
            storeProvider,
            scopedIndexedHandler,
            executorProvider,
            featureFlags);
    Provider scopedIndexedStore =
        (Object) indexedStore instanceof ScopedProvider
            ? indexedStore
            : new ScopedProvider(indexedStore);
    // Collects the merge store, the module and indexed stores and their bases; the result is
    // exposed only as storageFactoryProvider, which getGroupStore reads.
    StorageFactoryBuilder storageFactoryBuilder =
        new StorageFactoryBuilder(
            eventLoggerProvider,
            mergeStore,
            scopedModuleStore,
            scopedIndexedStore,
            scopedModule,
            scopedIndexed,
            handler,
            clock,
            executorProvider,
            featureFlags);
    Provider storageFactory = new IndexedProvider(storageFactoryBuilder, 8);
    storageFactoryProvider =
        !(storageFactory instanceof ScopedProvider)
            ? new ScopedProvider(storageFactory)
            : storageFactory;
    Provider config = new ConfigModule(systemModule, fileSystem);
    configProvider = !(config instanceof ScopedProvider) ? new ScopedProvider(config) : config;
    Provider backend = new IndexedProvider(systemModule, 9);
    backendProvider =
        !(backend instanceof ScopedProvider) ? new ScopedProvider(backend) : backend;
  }

  /**
   * Each call reads the providers again and constructs a new FileGroupManager, and through
   * getGroupStore a new GroupStore and Downloader as well. A null appModule.context fails here
   * with NullPointerException before any provider is read.
   */
  public final FileGroupManager getFileGroupManager() {
    Context c1 = (Context) appModule.context;
    Objects.requireNonNull(c1, "Cannot return null from a non-@Nullable @Provides method");

    EventLogger eventLogger = (EventLogger) eventLoggerProvider.get();
    Settings store = (Settings) storeProvider.get();
    GroupStore storageFactory = getGroupStore();
    Store groupStore = (Store) storeProvider.get();
    TimestampSource timestampSource = (TimestampSource) timestampProvider.get();
    Instant config = (Instant) configProvider.get();
    Executor executor = (Executor) executorProvider.get();
    Instant builder = (Instant) builderProvider.get();
    FileSystem clock = (FileSystem) clockProvider.get();
    Instant backend = (Instant) backendProvider.get();
    FeatureFlags taskExecutor = (FeatureFlags) featureFlagsProvider.get();
    return new FileGroupManager(
        c1,
        eventLogger,
        store,
        storageFactory,
        groupStore,
        timestampSource,
        config,
        executor,
        builder,
        clock,
        backend,
        taskExecutor);
  }

  /**
   * Builds a Downloader from the supplier, clock, settings, uri, resolver, executor and
   * feature-flag providers, then a GroupStore around it and the store, cache, path,
   * storage-factory and other providers. appModule.context is read twice, and each read throws the
   * same NullPointerException message when it is null.
   */
  public final GroupStore getGroupStore() {
    Context c1 = (Context) appModule.context;
    Objects.requireNonNull(c1, "Cannot return null from a non-@Nullable @Provides method");

    Store store = (Store) storeProvider.get();
    Cache cache = (Cache) this.cacheProvider.get();
    Clock clock = (Clock) this.clockProvider.get();

    Context c3 = (Context) appModule.context;
    Objects.requireNonNull(c3, "Cannot return null from a non-@Nullable @Provides method");

    Supplier supplier = (Supplier) supplierProvider.get();
    // clockProvider, uriProvider and executorProvider are each read twice in this method, once for
    // the Downloader and once for the GroupStore; whether both reads give the same object depends
    // on ScopedProvider.
    Clock clock1 = (Clock) this.clockProvider.get();
    Settings settings = (Settings) settingsProvider.get();
    ServiceHandle uri = (ServiceHandle) uriProvider.get();
    Resolver resolver = (Resolver) this.resolverProvider.get();
    Executor executor = (Executor) executorProvider.get();
    TaskExecutor taskExecutor = (TaskExecutor) featureFlagsProvider.get();
    Downloader downloader =
        new Downloader(c3, supplier, clock1, settings, uri, resolver, executor, taskExecutor);

    ServiceHandle path = (ServiceHandle) this.pathProvider.get();

    ServiceHandle uri1 = (ServiceHandle) uriProvider.get();
    EventLogger eventLogger = (EventLogger) eventLoggerProvider.get();
    StorageFactory storageFactory = (StorageFactory) storageFactoryProvider.get();
    ServiceHandle builder = (ServiceHandle) builderProvider.get();
    Executor executor1 = (Executor) executorProvider.get();

    return new GroupStore(
        c1,
        store,
        cache,
        clock,
        downloader,
        path,
        uri1,
        eventLogger,
        storageFactory,
        builder,
        executor1);
  }
}
