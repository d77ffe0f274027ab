package app.proto;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the content changes that {@link ChangeCounterObserver} sees. */
public final class ContentChangeTracker {
    public static final AtomicInteger changeCount = new AtomicInteger();
}
