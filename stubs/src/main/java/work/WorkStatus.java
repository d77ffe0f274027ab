// Stand-in for the status of scheduled work from an unserved work library; only the members its callers use.
package work;

public final class WorkStatus {
    public final State state;

    public WorkStatus(State state) {
        this.state = state;
    }

    public enum State {
        ENQUEUED,
        RUNNING,
        SUCCEEDED,
        FAILED,
        BLOCKED,
        CANCELLED
    }
}
