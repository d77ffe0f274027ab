package app.proto;

/** The fields of a future that atomic operations update: waiting threads, listeners and the outcome. */
public abstract class FutureState {
    public volatile WaiterNode waiters;
    public volatile ListenerNode listeners;
    public volatile Object value;
}
