/*
 * Declares a single operation that takes no arguments and returns no result, run through execute.
 */
package app.proto;

public interface Task {
    void execute();
}
