// Stand-in for a continuation of an unserved task library: maps a finished task to a result.
package app.tasks;

public interface TaskContinuation {
    Object then(PendingTask task);
}
