/*
 * Holds a Context, an EventStore and a SchedulerConfig, each set once at construction and publicly
 * readable.
 */
package scheduling;

import android.content.Context;

import store.EventStore;

public final class WorkScheduler {
    public final Context context;
    public final EventStore eventStore;
    public final SchedulerConfig config;

    public WorkScheduler(Context context, EventStore eventStore, SchedulerConfig config) {
        this.context = context;
        this.eventStore = eventStore;
        this.config = config;
    }
}
