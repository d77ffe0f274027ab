// Stand-in for an unserved library's success continuation: the next task, made from a successful result.
package tasks;

public interface SuccessStep {
    TaskHandle then(Object result) throws Exception;
}
