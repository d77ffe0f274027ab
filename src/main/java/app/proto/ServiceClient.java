/*
 * An immutable holder of five collaborators: Android context, an Empty value, service handle,
 * executor and settings, each set once and read through a public field.
 */
package app.proto;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceClient {
    public final Context context;
    public final Empty empty;
    public final ServiceHandle handle;
    public final Executor executor;
    public final ServiceSettings settings;

    public ServiceClient(Context context, Empty empty, ServiceHandle handle, Executor executor, ServiceSettings settings) {
        this.context = context;
        this.empty = empty;
        this.handle = handle;
        this.executor = executor;
        this.settings = settings;
    }
}
