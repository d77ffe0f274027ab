// Stand-in for a future listener of an unserved concurrency library: passes a finished future's outcome to a callback.
package listeners;

import app.proto.ContextCallback;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class CallbackRunner implements Runnable {
    public final Future future;
    public final ContextCallback callback;
    public final int kind;

    public CallbackRunner(Future future, ContextCallback callback, int kind) {
        this.future = future;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object value;
        try {
            boolean interrupted = false;
            while (true) {
                try {
                    value = future.get();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (Error | RuntimeException e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }
}
