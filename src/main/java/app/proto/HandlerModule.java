/*
 * Provider that on each get resolves the file system and builder providers and wraps both in a new
 * Assembly labelled "ModuleHandler".
 */
package app.proto;

public class HandlerModule implements Provider {
    public final Provider fileSystem;
    public final Provider builder;

    public HandlerModule(Provider fileSystem, Provider builder) {
        this.fileSystem = fileSystem;
        this.builder = builder;
    }

    @Override
    public Object get() {
        return new Assembly("ModuleHandler", fileSystem.get(), builder.get());
    }
}
