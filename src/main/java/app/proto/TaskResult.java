/*
 * A StoreResult whose success factory sets the flag, keeps the value and leaves the failure null.
 */
package app.proto;

public class TaskResult extends StoreResult {
    public TaskResult(boolean isSuccess, Object value, Throwable failure) {
        super(isSuccess, value, failure);
    }

    public static TaskResult success(Object value) {
        return new TaskResult(true, value, null);
    }
}
