// Stand-in for a generated dependency-injection provider of an unserved library: yields a value held by a module, or passes another provider through.
package providers;

import app.proto.Provider;
import app.proto.StoreModule;
import app.proto.SystemModule;

public final class ClockProvider implements Provider {
    public final Object source;
    public final int kind;

    public ClockProvider(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 5:
                return ((StoreModule) source).executor;
            case 6:
                return ((SystemModule) source).builder;
            default:
                return ((Provider) source).get();
        }
    }
}
