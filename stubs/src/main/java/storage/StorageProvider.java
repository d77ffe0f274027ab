// Stand-in for a generated dependency-injection provider of an unserved library: builds storage from a handler module and its inputs.
package storage;

import app.proto.Assembly;
import app.proto.HandlerModule;
import app.proto.Provider;

public final class StorageProvider implements Provider {
    public final HandlerModule module;
    public final Provider fileSystem;
    public final Provider builder;
    public final int kind;

    public StorageProvider(HandlerModule module, Provider fileSystem, Provider builder, int kind) {
        this.module = module;
        this.fileSystem = fileSystem;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new Assembly("Storage" + kind, module, fileSystem.get(), builder.get());
    }
}
