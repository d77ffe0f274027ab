/*
 * Holds the collaborators a download needs, such as the Android context, clock, settings, URI
 * handle, resolver and the two executors. All of them are set once in the constructor and read
 * through public final fields.
 */
package app.proto;

import android.content.Context;

import java.util.concurrent.Executor;

public final class Downloader {
    public final Context context;
    public final Supplier supplier;
    public final Clock clock;
    public final Settings settings;
    public final ServiceHandle uri;
    public final Resolver resolver;
    public final Executor executor;
    public final TaskExecutor taskExecutor;

    /**
     * Stores each argument as given, with no null checks, so a missing collaborator only fails
     * later when it is used.
     */
    public Downloader(Context context, Supplier supplier, Clock clock, Settings settings, ServiceHandle uri, Resolver resolver, Executor executor, TaskExecutor taskExecutor) {
        this.context = context;
        this.supplier = supplier;
        this.clock = clock;
        this.settings = settings;
        this.uri = uri;
        this.resolver = resolver;
        this.executor = executor;
        this.taskExecutor = taskExecutor;
    }
}
