/*
 * Provider that assembles a handler from a HandlerModule and six providers; the module goes in as
 * the object itself, while each provider is resolved again on every get.
 */
package app.proto;

public class IndexedHandlerFactory implements Provider {
    public final HandlerModule module;
    public final Provider fileSystem;
    public final Provider source;
    public final Provider clock;
    public final Provider eventLogger;
    public final Provider handler;
    public final Provider builder;

    public IndexedHandlerFactory(HandlerModule module, Provider fileSystem, Provider source, Provider clock, Provider eventLogger, Provider handler, Provider builder) {
        this.module = module;
        this.fileSystem = fileSystem;
        this.source = source;
        this.clock = clock;
        this.eventLogger = eventLogger;
        this.handler = handler;
        this.builder = builder;
    }

    @Override
    public Object get() {
        // Labelled with the runtime class's simple name, so a subclass gets its own label.
        return new Assembly(getClass().getSimpleName(), module, fileSystem.get(), source.get(), clock.get(), eventLogger.get(), handler.get(), builder.get());
    }
}
