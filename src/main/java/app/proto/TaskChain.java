package app.proto;

/** Work that waits on a shared future, then runs through a factory. */
public class TaskChain {
    public interface Fetcher {
        ListenableFuture fetch();
    }

    public final Fetcher fetcher;
    public final Object factory;

    public TaskChain(Fetcher fetcher, Object factory) {
        this.fetcher = fetcher;
        this.factory = factory;
    }
}
