/*
 * Executor marker for background work; it adds no methods.
 */
package app.proto;

import java.util.concurrent.Executor;

public interface BackgroundExecutor extends Executor {
}
