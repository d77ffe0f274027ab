/*
 * IndexedHandlerFactory subclass that passes the module and its six providers straight to the
 * superclass constructor.
 */
package app.proto;

public final class ResolverHandlerFactory extends IndexedHandlerFactory {
    public ResolverHandlerFactory(HandlerModule module, Provider fileSystem, Provider source, Provider clock, Provider eventLogger, Provider handler, Provider builder) {
        super(module, fileSystem, source, clock, eventLogger, handler, builder);
    }
}
