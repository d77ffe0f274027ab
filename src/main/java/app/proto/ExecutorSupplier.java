/*
 * Getter narrowed to return a BackgroundExecutor.
 */
package app.proto;

public interface ExecutorSupplier extends Getter {
    @Override
    BackgroundExecutor get();
}
