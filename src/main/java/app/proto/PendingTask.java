package app.proto;

/** Work waiting for its delay to pass before it runs. */
public interface PendingTask extends Runnable {
}
