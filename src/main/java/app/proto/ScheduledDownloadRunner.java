/*
 * Resolver that passes an Entry to the callback's update as an EntryFunction, run on the given
 * executor. The Random passed to the constructor is not stored. FALLBACK_INDEX is fixed at 0 when
 * the class loads.
 */
package app.proto;

import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.Executor;

public final class ScheduledDownloadRunner implements Resolver {
    public static final int FALLBACK_INDEX;
    public final Executor executor;
    public final Callback callback;
    public final TimestampSource timestampSource;

    public ScheduledDownloadRunner(Callback callback, TimestampSource timestampSource, Executor executor, Random scheduledRetriggerDelay) {
        this.callback = callback;
        this.timestampSource = timestampSource;
        this.executor = executor;
    }

    @Override // app.proto.Resolver
    public final ListenableFuture fetch(Entry generatedMessageLite) {
        return this.callback.update(new EntryFunction(generatedMessageLite, 1), this.executor);
    }

    static {
        FALLBACK_INDEX = 0;
        TimeZone.getTimeZone("UTC");
    }
}
