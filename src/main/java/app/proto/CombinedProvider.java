package app.proto;

import java.util.Random;
import java.util.concurrent.Executor;

/** Provides the resolver: a scheduled download runner over a callback, a timestamp source and an executor. */
public final class CombinedProvider implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final int kind;

    public CombinedProvider(Provider first, Provider second, Provider third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new ScheduledDownloadRunner((Callback) first.get(), (TimestampSource) second.get(), (Executor) third.get(), new Random());
    }
}
