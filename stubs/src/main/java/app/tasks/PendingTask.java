// Stand-in for a task of an unserved task library: completes once with a result or an error.
package app.tasks;

public final class PendingTask {
    private boolean complete;
    private Object result;
    private RuntimeException error;

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized void setResult(Object value) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        result = value;
        complete = true;
    }

    public synchronized Object get() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (error != null) {
            throw error;
        }
        return result;
    }
}
