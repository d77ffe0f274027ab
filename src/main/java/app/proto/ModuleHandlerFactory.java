/*
 * Adds nothing to IndexedHandlerFactory; it passes the module and its six providers up unchanged
 * and in order.
 */
package app.proto;

public final class ModuleHandlerFactory extends IndexedHandlerFactory {
    public ModuleHandlerFactory(HandlerModule module, Provider fileSystem, Provider source, Provider clock, Provider eventLogger, Provider handler, Provider builder) {
        super(module, fileSystem, source, clock, eventLogger, handler, builder);
    }
}
