package app.proto;

import java.util.ArrayDeque;

/** Tasks handed to a chain's executor from inside a task on the same thread, run after that task returns. */
public final class ThreadConfinedTaskQueue {
    public Thread thread;
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
}
