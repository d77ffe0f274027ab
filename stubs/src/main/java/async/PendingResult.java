// Stand-in for an unserved library's task result: whether the task succeeded, its value or its failure.
package async;

public interface PendingResult<T> {
    boolean isSuccessful();

    T getResult();

    Exception getException();
}
