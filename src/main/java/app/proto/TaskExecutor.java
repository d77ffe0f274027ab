/*
 * An empty interface with no methods, used only as a type.
 */
package app.proto;

public interface TaskExecutor {
}
