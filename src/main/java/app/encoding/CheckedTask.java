/*
 * A task that is run for a boolean result.
 */
package app.encoding;

public interface CheckedTask {
    boolean execute();
}
