package app.proto;

import java.util.ArrayList;
import java.util.List;

/** A named chain whose initialization tasks are gathered until they are run as one batch. */
public class InitializationScope extends TaskChain {
    public final String name;
    public final Tracer tracer;
    public final Object lock = new Object();
    public List pendingTasks = new ArrayList();

    public InitializationScope(String name, Tracer tracer, Fetcher fetcher, Object factory) {
        super(fetcher, factory);
        this.name = name;
        this.tracer = tracer;
    }
}
