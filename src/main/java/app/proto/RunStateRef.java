package app.proto;

import java.util.concurrent.atomic.AtomicReference;

/** Whether a queued task has not run yet, has started, or was cancelled first; starts as not run. */
public class RunStateRef extends AtomicReference {
    public RunStateRef() {
        super(RunState.NOT_RUN);
    }

    public final boolean trySetStarted() {
        return compareAndSet(RunState.NOT_RUN, RunState.STARTED);
    }

    public final boolean trySetCancelled() {
        return compareAndSet(RunState.NOT_RUN, RunState.CANCELLED);
    }
}
