package app.proto;

/** A thread waiting on a future, linked to the next waiter. */
public final class Waiter {
    public volatile Thread thread;
    public volatile Waiter next;

    public Waiter() {
        this.thread = Thread.currentThread();
    }
}
