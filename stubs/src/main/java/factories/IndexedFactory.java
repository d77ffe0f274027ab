// Stand-in for a generated dependency-injection factory of an unserved library: builds an indexed component from its inputs.
package factories;

import app.proto.Assembly;
import app.proto.Provider;

public final class IndexedFactory implements Provider {
    public final Provider fileSystem;
    public final Provider builder;
    public final int kind;

    public IndexedFactory(Provider fileSystem, Provider builder, int kind) {
        this.fileSystem = fileSystem;
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new Assembly("Indexed" + kind, fileSystem.get(), builder.get());
    }
}
