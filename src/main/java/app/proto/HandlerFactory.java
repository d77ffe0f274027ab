package app.proto;

import android.content.Context;

public final class HandlerFactory extends SortedMapFactory {
    public final Context context;
    public final AccountSettings account;
    public final EventLogger eventLogger;
    public final BackgroundExecutor executor;
    public final Instant config;

    public HandlerFactory(Context context, AccountSettings account, EventLogger eventLogger, BackgroundExecutor executor, Instant config) {
        super(2);
        this.context = context;
        this.account = account;
        this.eventLogger = eventLogger;
        this.executor = executor;
        this.config = config;
    }

    public static HandlerFactory create(Context context, AccountSettings account, EventLogger eventLogger, BackgroundExecutor executor, Instant config) {
        return new HandlerFactory(context, account, eventLogger, executor, config);
    }
}
