package scheduling;

import java.util.ArrayDeque;

/** The queue of tasks that the running thread has put off; a wrapped task starts with a fresh one. */
public final class TaskScope {
    public static final ThreadLocal<ArrayDeque<Runnable>> QUEUE = new ThreadLocal<>();

    private TaskScope() {}
}
