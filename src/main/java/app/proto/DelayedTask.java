/*
 * Runnable wrapper that runs a pending task through its DelayedExecutor by calling
 * DelayedExecutor.runTask with the stored executor and task.
 */
package app.proto;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public final class DelayedTask implements Runnable, Delayed {
        public final DelayedExecutor executor;
        public final PendingTask task;

    public DelayedTask(DelayedExecutor executor, PendingTask task) {
           this.executor = executor;
            this.task = task;
        }

        @Override
        public final int compareTo(Delayed delayed) {
            return 0;
        }

        @Override
        public final long getDelay(TimeUnit timeUnit) {
            return 0;
        }

        @Override
        public final void run() {
            // All running work goes through the executor's static helper, not straight to the
            // task.
            DelayedExecutor.runTask(executor, task);
        }
    }
