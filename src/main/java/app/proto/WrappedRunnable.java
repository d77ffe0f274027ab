/*
 * Wraps a Runnable whose behaviour depends on kind. Kind 0 simply forwards run and toString to the
 * task. Any other kind sets TaskScope.QUEUE before running the task and uses Object's default
 * toString.
 */
package app.proto;

import java.util.ArrayDeque;

import scheduling.TaskScope;

public final class WrappedRunnable implements Runnable {
    public final Runnable task;
    public final int kind;

    public WrappedRunnable(Runnable runnable, int i) {
        this.kind = i;
        this.task = runnable;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return this.task.toString();
            default:
                // Other kinds report this wrapper's class name and hash code, not the task's text.
                return super.toString();
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.task.run();
                return;
            default:
                Runnable runnable = this.task;
                // Gives this thread a fresh queue before running the task.
                TaskScope.QUEUE.set(new ArrayDeque<>());
                runnable.run();
                return;
        }
    }
}
