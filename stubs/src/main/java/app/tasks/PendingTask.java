// Stand-in for a task of an unserved task library: completes once with a result.
package app.tasks;

public final class PendingTask {
    private boolean complete;
    private Object result;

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
        return result;
    }
}
