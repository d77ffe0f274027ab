// Stand-in for a generated dependency-injection switching provider of an unserved library: picks its value by index.
package switching;

import app.proto.ConfigModule;
import app.proto.Provider;
import app.proto.StorageFactoryBuilder;
import app.proto.SystemModule;

public final class IndexedProvider implements Provider {
    public final Object source;
    public final int index;

    public IndexedProvider(Object source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 7:
                return ((ConfigModule) source).supplier;
            case 8:
                return ((StorageFactoryBuilder) source).build();
            case 9:
                return ((SystemModule) source).backend;
            default:
                // An unbound index throws IllegalStateException here, where Dagger's generated
                // switching providers throw AssertionError.
                throw new IllegalStateException("No binding at index " + index);
        }
    }
}
