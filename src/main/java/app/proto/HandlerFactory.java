/*
 * A SortedMapFactory built with 2; the constructor takes context, account, logger, executor and
 * config but keeps none of them, and create simply calls it.
 */
package app.proto;

import android.content.Context;

public final class HandlerFactory extends SortedMapFactory {
    public HandlerFactory(Context context, AccountSettings account, EventLogger eventLogger, BackgroundExecutor executor, Instant config) {
        super(2);
    }

    public static HandlerFactory create(Context context, AccountSettings account, EventLogger eventLogger, BackgroundExecutor executor, Instant config) {
        return new HandlerFactory(context, account, eventLogger, executor, config);
    }
}
