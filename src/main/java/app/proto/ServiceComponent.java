/*
 * An immutable holder of the Android context, timestamp source, store configuration, optional
 * settings and executor; the constructor sets every field once, and the class has no logic of its
 * own.
 */
package app.proto;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceComponent {
    public final Context context;
    public final TimestampSource timestampSource;
    public final StoreConfig storeConfig;
    public final OptionalValue settings;
    public final Executor executor;

    public ServiceComponent(Context context, TimestampSource timestampSource, StoreConfig storeConfig, OptionalValue settings, Executor executor) {
        this.context = context;
        this.timestampSource = timestampSource;
        this.storeConfig = storeConfig;
        this.settings = settings;
        this.executor = executor;
    }
}
