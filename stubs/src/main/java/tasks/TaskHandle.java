// Stand-in for an unserved library's task: a result that is complete or not yet.
package tasks;

public interface TaskHandle<T> {
    boolean isComplete();

    T getResult();
}
