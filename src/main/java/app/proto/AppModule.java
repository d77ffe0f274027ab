/*
 * Provider whose kind field decides what get returns.
 */
package app.proto;

import android.content.Context;

public final class AppModule implements Provider {
    public final Object context;
    public final Object source;
    public final int kind;

    public AppModule(Context context) {
        this.context = context;
        this.source = null;
        this.kind = 0;
    }

    public AppModule(Object source, int kind) {
        this.context = null;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Kind 3 gives ConfigModule's path and 4 gives SystemModule's event logger. Any other
        // kind, including the 0 set by the Context constructor, gives the context field.
        switch (kind) {
            case 3:
                return ((ConfigModule) source).path;
            case 4:
                return ((SystemModule) source).eventLogger;
            case 5:
                // Not cached: each call wraps the provider's value in a new Cache.
                return new Cache(((Provider) source).get());
            default:
                return context;
        }
    }
}
