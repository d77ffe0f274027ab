/*
 * An immutable holder of the Android context, timestamp source, an Empty value, service handle and
 * executor, each fixed at construction and read directly through a public field.
 */
package app.proto;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceGraph {
    public final Context context;
    public final TimestampSource timestampSource;
    public final Empty empty;
    public final ServiceHandle handle;
    public final Executor executor;

    public ServiceGraph(Context context, TimestampSource timestampSource, Empty empty, ServiceHandle handle, Executor executor) {
        this.context = context;
        this.timestampSource = timestampSource;
        this.empty = empty;
        this.handle = handle;
        this.executor = executor;
    }
}
