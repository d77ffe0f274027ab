/*
 * Content observer, created without a Handler, that adds one to the shared counter on
 * ContentChangeTracker for each change notification.
 */
package app.proto;

import android.database.ContentObserver;
import android.os.Handler;

public final class ChangeCounterObserver extends ContentObserver {
    public ChangeCounterObserver() {
        super((Handler) null);
    }

    @Override
    public final void onChange(boolean z) {
        // The increment is atomic, so notifications arriving on different threads are all counted.
        ContentChangeTracker.changeCount.incrementAndGet();
    }
}
