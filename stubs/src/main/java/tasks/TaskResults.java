// Stand-in for an unserved library's task helpers: tasks that are already complete.
package tasks;

public final class TaskResults {
    private TaskResults() {
    }

    public static <T> TaskHandle<T> completed(T value) {
        return new TaskHandle<T>() {
            @Override
            public boolean isComplete() {
                return true;
            }

            @Override
            public T getResult() {
                return value;
            }
        };
    }
}
